// Stand-in for Minecraft's ItemGroups: the search tab's key.
package net.minecraft;

public class class_7706 {
    public static final class_2960 field_40200 = class_2960.method_43902("minecraft", "search");
}
