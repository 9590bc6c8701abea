/*
 * Holds one invite-list contact; name may be null, and then the phone is shown instead.
 */
package com.misato.activity;

final class ContactEntry {

    String name;
    String phone;
}
