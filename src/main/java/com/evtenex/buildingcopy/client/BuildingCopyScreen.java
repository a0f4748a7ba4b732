/*
 * Mouse-driven control panel that offers selection, copy, rotation, preview, paste, undo, save and
 * load as a grid of buttons. Each button handler calls the shared static Selection,
 * ClipboardManager, RotationState, PreviewController and PasteController state. It writes a
 * coloured result into status instead of sending chat. Layout runs first and records footerY,
 * which the render pass uses to place the clipboard, preview and undo summary and the latest
 * status below the buttons. Save and load swap to child screens that receive this screen, and
 * setStatus lets outside code replace the message.
 */
package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.evtenex.buildingcopy.clipboard.RotationState;
import com.evtenex.buildingcopy.paste.PasteController;
import com.evtenex.buildingcopy.paste.UndoManager;
import com.evtenex.buildingcopy.preview.PreviewController;
import com.evtenex.buildingcopy.selection.Selection;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Main GUI opened by clicking "Building Copy" in the pause menu. Wraps the same
 * operations as the keybindings but as mouse-friendly buttons, plus save/load of
 * build files and a shortcut to the preview workflow.
 */
public class BuildingCopyScreen extends Screen {

    /**
     * Full row width: a half-width button of 115, a 10 pixel gap and another 115 add up to exactly
     * these 240 pixels.
     */
    private static final int BUTTON_WIDTH = 240;
    private static final int BUTTON_HEIGHT = 20;
    /**
     * SPACING moves to the next row within a group, and GROUP_GAP adds 6 more pixels between
     * groups.
     */
    private static final int SPACING = 22;
    private static final int GROUP_GAP = 6;

    /**
     * Empty means no status line is drawn; each handler overwrites it, so only the latest action's
     * result shows.
     */
    private String status = "";
    /**
     * Set at the end of layout and read by the render method, so the footer always sits below the
     * last button row.
     */
    private int footerY;

    public BuildingCopyScreen() {
        super(new StringTextComponent("Building Copy"));
    }

    @Override
    protected void func_231160_c_() {
        // Centres the 240-pixel column: with a field value of 480, centerX is 240, left is 120 and
        // rightHalf is 245, so the right button spans 245 to 360.
        int centerX = this.field_230708_k_ / 2;
        int left = centerX - BUTTON_WIDTH / 2;
        int halfWidth = 115;
        int rightHalf = left + halfWidth + 10;
        // Rows land at y 38, 60, 88, 116, 138 and 166, with Close at 194, leaving footerY at 222
        // and the status line at 236.
        int y = 38;

        // Selection
        this.func_230480_a_(new Button(left, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Set Position 1"),
            button -> onSetPos1()));
        this.func_230480_a_(new Button(rightHalf, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Set Position 2"),
            button -> onSetPos2()));
        y += SPACING;
        this.func_230480_a_(new Button(left, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Clear Selection"),
            button -> onClear()));
        this.func_230480_a_(new Button(rightHalf, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Copy Selection"),
            button -> onCopy()));
        y += SPACING + GROUP_GAP;

        // Rotation
        this.func_230480_a_(new Button(left, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Rotate CCW"),
            button -> onRotateCcw()));
        this.func_230480_a_(new Button(rightHalf, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Rotate CW"),
            button -> onRotateCw()));
        y += SPACING + GROUP_GAP;

        // Preview workflow
        this.func_230480_a_(new Button(left, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Preview & Move"),
            button -> onStartPreview()));
        this.func_230480_a_(new Button(rightHalf, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Cancel Preview"),
            button -> onCancelPreview()));
        y += SPACING;

        this.func_230480_a_(new Button(left, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Paste Here"),
            button -> onPaste()));
        this.func_230480_a_(new Button(rightHalf, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Undo Last Paste"),
            button -> onUndo()));
        y += SPACING + GROUP_GAP;

        // Save / load
        this.func_230480_a_(new Button(left, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Save As..."),
            button -> onSaveAs()));
        this.func_230480_a_(new Button(rightHalf, y, halfWidth, BUTTON_HEIGHT, new StringTextComponent("Load File..."),
            button -> onBrowseLoad()));
        y += SPACING + GROUP_GAP;

        this.func_230480_a_(new Button(left, y, BUTTON_WIDTH, BUTTON_HEIGHT, new StringTextComponent("Close"),
            button -> this.func_231175_as__()));
        y += SPACING + GROUP_GAP;

        footerY = y;
    }

    /**
     * The target position comes from TargetPosHelper with this screen's client, the same lookup
     * the pos1 key uses.
     */
    private void onSetPos1() {
        BlockPos pos = TargetPosHelper.getTargetPos(this.field_230706_i_);
        Selection.setPos1(pos);
        status = TextFormatting.AQUA + "Position 1 set to " + ClientEventHandler.posString(pos);
    }

    private void onSetPos2() {
        BlockPos pos = TargetPosHelper.getTargetPos(this.field_230706_i_);
        Selection.setPos2(pos);
        status = TextFormatting.AQUA + "Position 2 set to " + ClientEventHandler.posString(pos);
    }

    private void onClear() {
        Selection.clear();
        status = TextFormatting.YELLOW + "Selection cleared.";
    }

    /**
     * Whatever message copyFromSelection returns is shown in green, whether it reports success or
     * a problem.
     */
    private void onCopy() {
        status = TextFormatting.GREEN + ClipboardManager.copyFromSelection();
    }

    /**
     * Rotation only changes when a clipboard exists; with nothing copied, RotationState stays as
     * it was and the red message is shown.
     */
    private void onRotateCw() {
        if (!ClipboardManager.hasClipboard()) {
            status = TextFormatting.RED + "Clipboard is empty. Copy or load a build first.";
            return;
        }
        RotationState.rotateClockwise();
        status = TextFormatting.AQUA + "Rotation: " + RotationState.getDegrees() + " deg";
    }

    private void onRotateCcw() {
        if (!ClipboardManager.hasClipboard()) {
            status = TextFormatting.RED + "Clipboard is empty. Copy or load a build first.";
            return;
        }
        RotationState.rotateCounterClockwise();
        status = TextFormatting.AQUA + "Rotation: " + RotationState.getDegrees() + " deg";
    }

    /**
     * No status is set because the screen closes right after the preview starts, and a freshly
     * opened screen starts with an empty status.
     */
    private void onStartPreview() {
        if (!ClipboardManager.hasClipboard()) {
            status = TextFormatting.RED + "Clipboard is empty. Copy or load a build first.";
            return;
        }
        PreviewController.start(this.field_230706_i_);
        this.func_231175_as__(); // get out of the GUI so scroll wheel and the in-world preview work
    }

    private void onCancelPreview() {
        PreviewController.stop();
        status = TextFormatting.YELLOW + "Preview cancelled.";
    }

    /**
     * With a live preview, the paste goes to the preview's anchor, which is read before stop() is
     * called, and the preview is ended before the paste starts. Without one, it goes to the
     * looked-at target position.
     */
    private void onPaste() {
        BlockPos anchor;
        if (PreviewController.isActive()) {
            anchor = PreviewController.getAnchor();
            PreviewController.stop();
        } else {
            anchor = TargetPosHelper.getTargetPos(this.field_230706_i_);
        }
        status = TextFormatting.GREEN + PasteController.startPaste(this.field_230706_i_, anchor);
    }

    private void onUndo() {
        status = TextFormatting.GREEN + PasteController.undoLast(this.field_230706_i_);
    }

    /**
     * Saving requires a clipboard. SaveAsScreen receives this screen as its argument.
     */
    private void onSaveAs() {
        if (!ClipboardManager.hasClipboard()) {
            status = TextFormatting.RED + "Nothing to save. Copy a selection first.";
            return;
        }
        this.field_230706_i_.func_147108_a(new SaveAsScreen(this));
    }

    /**
     * Unlike saving, opening the file list needs no clipboard.
     */
    private void onBrowseLoad() {
        this.field_230706_i_.func_147108_a(new SchematicListScreen(this));
    }

    public void setStatus(String text) {
        this.status = text;
    }

    /**
     * Draws in layers: the background, the title at y 12, the two positions at y 24, then the
     * buttons via super, then the footer line at footerY and the status 14 pixels below it. Footer
     * example: "1200 blocks, rotation 90 deg  |  preview at 10, 64, -3  |  2 undo step(s)".
     */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        func_238471_a_(matrixStack, this.field_230712_o_, this.field_230704_d_.getString(), this.field_230708_k_ / 2, 12, 0xFFFFFF);

        String pos1 = Selection.getPos1() == null ? "not set" : ClientEventHandler.posString(Selection.getPos1());
        String pos2 = Selection.getPos2() == null ? "not set" : ClientEventHandler.posString(Selection.getPos2());
        func_238471_a_(matrixStack, this.field_230712_o_, "Pos1: " + pos1 + "   Pos2: " + pos2, this.field_230708_k_ / 2, 24, 0xAAAAAA);

        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

        String clip = ClipboardManager.hasClipboard()
            ? ClipboardManager.getClipboard().getNonAirCount() + " blocks, rotation " + RotationState.getDegrees() + " deg"
            : "clipboard empty";
        if (PreviewController.isActive()) {
            clip += "  |  preview at " + ClientEventHandler.posString(PreviewController.getAnchor());
        }
        if (UndoManager.hasHistory()) {
            clip += "  |  " + UndoManager.historySize() + " undo step(s)";
        }
        func_238471_a_(matrixStack, this.field_230712_o_, clip, this.field_230708_k_ / 2, footerY, 0xAAAAAA);

        if (!status.isEmpty()) {
            func_238471_a_(matrixStack, this.field_230712_o_, status, this.field_230708_k_ / 2, footerY + 14, 0xFFFF55);
        }
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }
}
