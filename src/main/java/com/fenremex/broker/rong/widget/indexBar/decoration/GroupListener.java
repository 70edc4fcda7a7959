package com.fenremex.broker.rong.widget.indexBar.decoration;

/**
 * Names the group a list row belongs to; an empty name means the row gets no group header.
 */
public interface GroupListener {
    String getGroupName(int position);
}
