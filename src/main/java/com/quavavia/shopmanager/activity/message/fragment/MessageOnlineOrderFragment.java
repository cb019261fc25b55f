/*
 * An empty subclass that keeps all of BaseMessageListFragment's list behaviour.
 */
package com.quavavia.shopmanager.activity.message.fragment;

public class MessageOnlineOrderFragment extends BaseMessageListFragment {
}
