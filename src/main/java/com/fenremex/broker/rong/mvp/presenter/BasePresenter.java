/*
 * Empty base type for presenters; it declares no state or behaviour.
 */
package com.fenremex.broker.rong.mvp.presenter;

public class BasePresenter {
}
