/*
 * Stand-in for the maker's base library (com.base): the callback of every request.
 */
package com.base.interfaces;

import com.base.model.Base;

public interface SNRequestDataListener {
    void onCompleteData(Base base, int requestId);
}
