/*
 * Holds a contact id and name. Unlike most models here, it can be built through its constructor as
 * well as parsed via the Base<Contacts> type. getPickerViewText shows contactName, while
 * getContactId returns the id.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Contacts {
    private String contactId;
    private String contactName;

    public Contacts(String contactId, String contactName) {
        this.contactId = contactId;
        this.contactName = contactName;
    }

    public String getPickerViewText() {
        return contactName;
    }

    public static Type getClassType() {
        return new TypeToken<Base<Contacts>>(){}.getType();
    }

    public String getContactId() {
        return contactId;
    }
}
