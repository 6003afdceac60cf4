/*
 * Callbacks a view implements to show data, an error, loading or empty state.
 */
package com.syromex;

public interface ModelView<MODEL> {

    void showData(MODEL data);

    void showError(String errorMsg);

    void showLoading();

    void showEmpty();

    void hideLoading();

}
