/*
 * Has no fields or methods, so instances carry no data.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class AppointmentTime {
}
