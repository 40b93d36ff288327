package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's notification message; its receivers read nothing from it.
 */
public class GTNotificationMessage {
}
