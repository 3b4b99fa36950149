// Stand-in for authlib's GameProfile.
package com.mojang.authlib;

import com.mojang.authlib.properties.Property;
import java.util.*;

/**
 * One property per name; authlib's PropertyMap holds several.
 */
public record GameProfile(UUID getId, String getName, Map<String, Property> getProperties) {
    public GameProfile(UUID id, String name) {
        this(id, name, new HashMap<>());
    }
}
