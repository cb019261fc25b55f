/*
 * A node in a tree of permissions, where checked marks a granted permission and childList holds
 * the sub-permissions.
 */
package com.quavavia.shopmanager.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 权限类
 */
public class RoleAuth implements Serializable, Cloneable {

    public String id;
    public String name;
    public String introduce;
    public boolean checked;
    public ArrayList<RoleAuth> childList;

    public boolean isHasAuth() {
        return checked;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies the node field by field, then replaces childList with a new list of recursively
        // cloned children. Toggling checked on the copy therefore leaves the original tree alone.
        // A null or empty childList becomes an empty list in the copy.
        RoleAuth cloneRoleAuth = (RoleAuth) super.clone();
        if (cloneRoleAuth != null) {
            ArrayList<RoleAuth> sub_node = childList;
            ArrayList<RoleAuth> subNodes = new ArrayList<>();
            if (sub_node != null && !sub_node.isEmpty()) {
                for (RoleAuth track : sub_node) {
                    subNodes.add((RoleAuth) track.clone());
                }
            }
            cloneRoleAuth.childList = subNodes;
        }
        return cloneRoleAuth;
    }
}
