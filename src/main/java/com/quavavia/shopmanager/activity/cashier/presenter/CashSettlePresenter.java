/*
 * Declares a cashier settlement presenter class that has no fields or methods.
 */
package com.quavavia.shopmanager.activity.cashier.presenter;

public class CashSettlePresenter {
}
