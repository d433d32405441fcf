package com.huawei.hms.ads;

/**
 * The class acts as an agent for Omid ad session.
 */
public interface SessionAgent {
}
