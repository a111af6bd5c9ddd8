package com.connectsdk.service.capability;

/** Stand-in for the Connect SDK's capability marker (not served). */
public interface CapabilityMethods {
}
