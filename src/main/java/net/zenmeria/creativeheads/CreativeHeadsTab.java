/*
 * Registers a creative tab titled "Custom Heads" and also adds the heads to an existing tab. Its
 * icon uses the same item as every generated head. Both places read HeadFetcher's shared list
 * rather than a copy. Which heads appear depends on how far the background fetch has got when the
 * game asks for the entries.
 */
package net.zenmeria.creativeheads;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class CreativeHeadsTab {
    public static class_1761 CUSTOM_TAB;

    public static void register() {
        CUSTOM_TAB = class_2378.method_10230(
                class_7923.field_44687,
                class_2960.method_43902("creativeheads", "heads_tab"),
                class_1761.method_47307(null, -1)
                        .method_47321(class_2561.method_43470("Custom Heads"))
                        .method_47320(() -> new class_1799(class_1802.field_8575))
                        .method_47317((displayContext, entries) -> {
                            // The list is read when this callback runs, not at registration. If
                            // the fetch is still running or has failed, this tab gets only part of
                            // the heads or none.
                            for (class_1799 head : HeadFetcher.getHeads()) {
                                entries.method_45420(head);
                            }
                        })
                        .method_47324()
        );
        // This appends the same list to a second, pre-existing item group, so each head shows up
        // in both places.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40200)
                .register(entries -> entries.method_45423(HeadFetcher.getHeads()));
    }
}
