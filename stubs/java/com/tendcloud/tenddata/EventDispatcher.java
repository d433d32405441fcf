// Stand-in for the analytics SDK's dispatcher to the analytics service; the service is not rebuilt: each posted payload is kept here, nothing leaves the machine.
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<AnalyticsFacade.EventPayload> posted = new ArrayList<AnalyticsFacade.EventPayload>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void post(AnalyticsFacade.EventPayload payload) {
        posted.add(payload);
    }

    /** The payloads posted so far, oldest first. */
    public synchronized List<AnalyticsFacade.EventPayload> getPosted() {
        return new ArrayList<AnalyticsFacade.EventPayload>(posted);
    }
}
