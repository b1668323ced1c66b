/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.ems.teamsun.tc.shandong.model;

public class Data {
}
