package com.lanvedor.auto.reply.contracts;

/**
 * A screen driven by a presenter of type T, which hands itself over through setPresenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
