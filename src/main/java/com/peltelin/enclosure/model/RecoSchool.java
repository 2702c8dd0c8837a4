/*
 * Declares no fields, so an instance carries no data; the class serves only as the type argument
 * in getClassType.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RecoSchool {
    public static Type getClassType() {
        return new TypeToken<Base<RecoSchool>>(){}.getType();
    }
}
