// Stand-in for LiteOrm's AssignType (no registry serves LiteOrm), written from the app's calls.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
