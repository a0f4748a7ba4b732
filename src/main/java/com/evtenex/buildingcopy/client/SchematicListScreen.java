/*
 * Shows the saved schematics as one button per file, a page at a time. Clicking a file loads it
 * into the clipboard through ClipboardManager.loadFromDisk, then returns to the parent with the
 * result as its status. The file list is re-read from ClipboardManager.listSchematics each time
 * func_231160_c_ runs, and the page field keeps its value across those runs. Prev and Next change
 * the page and then call func_231158_b_ with the current size so the buttons are laid out again
 * for that page.
 */
package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Client-side GUI showing the files in
 * {@code <gamedir>/buildingcopy_schematics/}. Clicking a file loads it
 * directly and returns to the panel. The list is paged, showing
 * {@link #PER_PAGE} files at a time.
 */
public class SchematicListScreen extends Screen {

    private static final int BUTTON_WIDTH = 260;
    private static final int BUTTON_HEIGHT = 20;
    private static final int SPACING = 22;
    private static final int PER_PAGE = 8;

    private final BuildingCopyScreen parent;
    /**
     * Set at the start of func_231160_c_, which must run before render reads it.
     */
    private List<String> files;
    /**
     * Zero-based; it is kept across layouts and pulled back when the list shrinks.
     */
    private int page = 0;

    public SchematicListScreen(BuildingCopyScreen parent) {
        super(new StringTextComponent("Load Schematic"));
        this.parent = parent;
    }

    @Override
    protected void func_231160_c_() {
        // Re-read on every layout, so files saved since the last one appear.
        files = ClipboardManager.listSchematics();
        int centerX = this.field_230708_k_ / 2;
        int startX = centerX - BUTTON_WIDTH / 2;
        int startY = 40;

        // With no files, only a centred Back button is added; render writes the notice 20 pixels
        // above it.
        if (files.isEmpty()) {
            this.func_230480_a_(new Button(startX, this.field_230709_l_ / 2,
                    BUTTON_WIDTH, BUTTON_HEIGHT, new StringTextComponent("Back"),
                    b -> this.field_230706_i_.func_147108_a(parent)));
            return;
        }

        // Ceiling division: 17 files give (17 + 7) / 8 = 3 pages.
        int pageCount = Math.max(1, (files.size() + PER_PAGE - 1) / PER_PAGE);
        // Pulls the page back if files were removed since the last layout; for example, page index
        // 2 with 9 files left becomes index 1.
        if (page >= pageCount) page = pageCount - 1;
        int startIdx = page * PER_PAGE;
        // For page index 2 of 17 files, startIdx is 16 and endIdx is 17, so the last page holds
        // one button.
        int endIdx = Math.min(startIdx + PER_PAGE, files.size());

        int y = startY;
        for (int i = startIdx; i < endIdx; i++) {
            // Captured per iteration so each button loads its own file.
            final String name = files.get(i);
            this.func_230480_a_(new Button(startX, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                    new StringTextComponent(displayName(name)), b -> onSelect(name)));
            // Buttons are 20 pixels high, so a step of 22 leaves a 2-pixel gap between them.
            y += SPACING;
        }

        y += 6;
        if (pageCount > 1) {
            // (260 - 10) / 2 = 125, so the two buttons plus the 10-pixel gap span the full
            // 260-pixel list width.
            int btnW = (BUTTON_WIDTH - 10) / 2;
            Button prev = this.func_230480_a_(new Button(startX, y, btnW, BUTTON_HEIGHT,
                    new StringTextComponent("< Prev (" + (page + 1) + "/" + pageCount + ")"), b -> changePage(-1)));
            // Set to whether an earlier page exists; the Next button below gets the same treatment
            // for a later page.
            prev.field_230693_o_ = page > 0;
            Button next = this.func_230480_a_(new Button(startX + btnW + 10, y, btnW, BUTTON_HEIGHT,
                    new StringTextComponent("Next >"), b -> changePage(1)));
            next.field_230693_o_ = page < pageCount - 1;
            y += SPACING;
        }

        y += 6;
        this.func_230480_a_(new Button(startX, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                new StringTextComponent("Back"), b -> this.field_230706_i_.func_147108_a(parent)));
    }

    private void changePage(int delta) {
        page += delta;
        this.func_231158_b_(this.field_230706_i_, this.field_230708_k_, this.field_230709_l_);
    }

    private void onSelect(String fileName) {
        String result = ClipboardManager.loadFromDisk(fileName);
        // The message loadFromDisk returns becomes the parent's status.
        parent.setStatus(TextFormatting.GREEN + result);
        this.field_230706_i_.func_147108_a(parent);
    }

    private String displayName(String fileName) {
        // Same rule as SaveAsScreen's stripExtension: case-insensitive, so "Tower.NBT" is listed
        // as "Tower".
        if (fileName.toLowerCase().endsWith(".nbt")) {
            return fileName.substring(0, fileName.length() - 4);
        }
        return fileName;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        func_238471_a_(matrixStack, this.field_230712_o_, this.field_230704_d_.getString(),
                this.field_230708_k_ / 2, 15, 0xFFFFFF);
        if (files.isEmpty()) {
            func_238471_a_(matrixStack, this.field_230712_o_,
                    "No saved schematics found in buildingcopy_schematics/",
                    this.field_230708_k_ / 2, this.field_230709_l_ / 2 - 20, 0xAAAAAA);
        }
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }
}
