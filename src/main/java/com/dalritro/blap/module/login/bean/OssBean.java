/*
 * Has no fields or methods and carries no data.
 */
package com.dalritro.blap.module.login.bean;

public class OssBean {
}
