package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's command receipt; its receivers read nothing from it.
 */
public class GTCmdMessage {
}
