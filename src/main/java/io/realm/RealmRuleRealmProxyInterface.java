/*
 * Declares the accessor pairs Realm uses to read and write a stored reply rule. The rule's fields
 * are its id, name, reply text, creation date, group and overall enable flags, start and finish
 * times, enabled days, reply style, and contact and group courtesy times. Each field has a
 * matching realmGet$ and realmSet$ method with the same type.
 */
package io.realm;

public interface RealmRuleRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$ruleName();
    public void realmSet$ruleName(String value);
    public String realmGet$replyText();
    public void realmSet$replyText(String value);
    public long realmGet$creationDate();
    public void realmSet$creationDate(long value);
    public boolean realmGet$enabledForGroups();
    public void realmSet$enabledForGroups(boolean value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$finishTime();
    public void realmSet$finishTime(long value);
    public byte[] realmGet$daysEnabled();
    public void realmSet$daysEnabled(byte[] value);
    public int realmGet$replyStyle();
    public void realmSet$replyStyle(int value);
    public long realmGet$contactCourtesyTime();
    public void realmSet$contactCourtesyTime(long value);
    public long realmGet$groupsCourtesyTime();
    public void realmSet$groupsCourtesyTime(long value);
}
