package com.lanvedor.auto.reply.contracts;

/**
 * Started when its view comes to the foreground and stopped when the view leaves it.
 */
public interface BasePresenter {

    void start();

    void stop();
}
