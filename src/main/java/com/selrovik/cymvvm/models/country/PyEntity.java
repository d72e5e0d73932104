/*
 * Exposes a pinyin string; Country implements it and sorts by its first letter.
 */
package com.selrovik.cymvvm.models.country;

public interface PyEntity {
    String getPinyin();
}
