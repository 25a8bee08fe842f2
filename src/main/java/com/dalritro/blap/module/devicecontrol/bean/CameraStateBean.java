/*
 * Carries a device's camera state: model and definition as integer codes and an audio-track flag;
 * fields are set through setters and have no getters.
 */
package com.dalritro.blap.module.devicecontrol.bean;

public class CameraStateBean {
    private String deviceId;
    private int cameraModel;
    private boolean audioTrack;
    private int definition;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCameraModel(int cameraModel) {
        this.cameraModel = cameraModel;
    }

    public void setAudioTrack(boolean audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }
}
