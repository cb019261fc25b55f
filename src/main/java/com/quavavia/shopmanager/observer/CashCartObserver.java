/*
 * One callback whose resultCode is one of these cash-cart change codes.
 */
package com.quavavia.shopmanager.observer;

public interface CashCartObserver {

    int ADD_GOODS = 0x01;
    int MODIFY_GOODS = 0x02;
    int REMOVE_GOODS = 0x03;
    int ADD_EXIT_MEMBER = 0x04;
    int CLEAR_GOODS = 0x05;

    void notifyDataChange(int resultCode);
}
