/*
 * Holds a list payload parsed from a response's data field.
 */
package com.selrovik.cymvvm.http;

import java.util.List;

public class BaseListResponse<T> {
    public List<T> data;
}
