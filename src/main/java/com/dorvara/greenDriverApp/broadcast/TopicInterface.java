/*
 * Declares subscribe and unsubscribe, the same methods AbstractTopic provides.
 */
package com.dorvara.greenDriverApp.broadcast;

public interface TopicInterface {

    public void subscribe();
    public void unsubscribe();
}
