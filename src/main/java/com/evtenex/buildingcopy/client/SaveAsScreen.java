/*
 * Lets the player type a schematic name and saves the current clipboard under it through
 * ClipboardManager.saveToDisk, then returns to the parent screen with a status line. The name
 * field starts out with the last saved or loaded file name, minus its extension. Every save
 * attempt runs the typed text through sanitize first, and each render pass previews the exact file
 * name a save would write. Pressing Enter and clicking Save both lead to trySave, so the two paths
 * behave the same.
 */
package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Client-side dialog that asks for a schematic name and writes the in-memory
 * clipboard to {@code <gamedir>/buildingcopy_schematics/<name>.nbt}.
 * Save dir is shared with SchematicListScreen so saved files appear in its list.
 */
public class SaveAsScreen extends Screen {

    private static final int FIELD_WIDTH = 220;
    private static final int BUTTON_WIDTH = 210;
    private static final int BUTTON_HEIGHT = 20;

    /**
     * Screen that is shown again after a save, a cancel or an empty name; it also receives the
     * result message as its status.
     */
    private final BuildingCopyScreen parent;
    private TextFieldWidget nameField;

    public SaveAsScreen(BuildingCopyScreen parent) {
        super(new StringTextComponent("Save Clipboard As"));
        this.parent = parent;
    }

    @Override
    protected void func_231160_c_() {
        int centerX = this.field_230708_k_ / 2;

        nameField = new TextFieldWidget(this.field_230712_o_, centerX - FIELD_WIDTH / 2, 60,
                FIELD_WIDTH, 20, new StringTextComponent("Schematic name"));
        nameField.func_146203_f(64);
        // Strips ".nbt" because trySave adds it back, so saving without edits rewrites the same
        // file: the default "clipboard.nbt" shows as "clipboard" and saves again as
        // "clipboard.nbt".
        nameField.func_146180_a(stripExtension(ClipboardManager.getLastFileName()));
        nameField.func_146202_e();
        this.func_230480_a_(nameField);
        this.func_231035_a_(nameField);
        nameField.func_146195_b(true);

        this.func_230480_a_(new Button(centerX - BUTTON_WIDTH / 2, 95, BUTTON_WIDTH, BUTTON_HEIGHT,
                new StringTextComponent("Save"), b -> trySave()));
        // Cancel goes back without saving and without touching the parent's status.
        this.func_230480_a_(new Button(centerX - BUTTON_WIDTH / 2, 120, BUTTON_WIDTH, BUTTON_HEIGHT,
                new StringTextComponent("Cancel"), b -> this.field_230706_i_.func_147108_a(parent)));
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Enter / keypad Enter saves
        if (keyCode == 257 || keyCode == 335) {
            trySave();
            // Returning true keeps the key from reaching the superclass handler.
            return true;
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    private void trySave() {
        String name = sanitize(nameField.func_146179_b());
        // A name of only spaces trims to empty; the dialog still closes, but it shows the red hint
        // instead of saving.
        if (name.isEmpty()) {
            parent.setStatus(TextFormatting.RED + "Enter a name first.");
            this.field_230706_i_.func_147108_a(parent);
            return;
        }
        String fileName = name + ".nbt";
        String result = ClipboardManager.saveToDisk(fileName);
        // The message saveToDisk returns, whether it reports success or failure, becomes the
        // parent's status.
        parent.setStatus(TextFormatting.GREEN + result);
        this.field_230706_i_.func_147108_a(parent);
    }

    private static String stripExtension(String name) {
        // The check ignores case, so "Castle.NBT" becomes "Castle".
        if (name.toLowerCase().endsWith(".nbt")) {
            return name.substring(0, name.length() - 4);
        }
        return name;
    }

    private static String sanitize(String name) {
        // Trims, then swaps each of \ / : * ? " < > | for an underscore, so " my:base " becomes
        // "my_base".
        return name.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        func_238471_a_(matrixStack, this.field_230712_o_, this.field_230704_d_.getString(),
                this.field_230708_k_ / 2, 15, 0xFFFFFF);
        // Uses the same sanitize as trySave, so the preview always matches the name that would be
        // written.
        String preview = sanitize(nameField.func_146179_b()) + ".nbt";
        func_238471_a_(matrixStack, this.field_230712_o_,
                "Saved as: " + preview, this.field_230708_k_ / 2, 40, 0xAAAAAA);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }
}
