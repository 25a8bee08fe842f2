/*
 * Empty class with no fields or methods; EditiMapData keeps a list of these.
 */
package com.dalritro.blap.module.laser.bean;

public class RegionBitmapBean {
}
