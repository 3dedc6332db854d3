/*
 * Plain holder pairing an id with a name, with no JSON mapping annotations.
 */
package com.branetix.pojo;

public class MemberHelper {
    public String id, name;
}
