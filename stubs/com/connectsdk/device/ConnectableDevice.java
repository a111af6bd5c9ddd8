package com.connectsdk.device;

import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.MediaControl;

/** Stand-in for the Connect SDK's cast device (not served): discovery finds no device, so none is ever connected. */
public class ConnectableDevice {
    private String id;
    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String serviceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getServiceId() {
        return serviceId;
    }

    /** The names of the connected services; a device of this stand-in has none. */
    public String getConnectedServiceNames() {
        return "";
    }

    /** No service is connected, so the device offers no capability. */
    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        return null;
    }

    public MediaControl getMediaControl() {
        return null;
    }

    public void disconnect() {
    }
}
