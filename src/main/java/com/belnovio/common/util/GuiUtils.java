/*
 * Static Swing helpers used in two ways: factories that build a preconfigured label, field, combo
 * box, picker or panel, and decorators that change a component passed in and return it so calls
 * can be nested. registerKeyStrokesIfNeeded and makeChildTransparent walk a container tree
 * recursively. Number and date defaults come from the shared FormatUtils instances. openFile hands
 * a file to the platform's Desktop and turns every failure into a RuntimeException.
 */
package com.belnovio.common.util;

import com.belnovio.common.swing.components.BigDecimalTextField;
import com.belnovio.common.swing.components.ComboBoxAutoCompletion;
import com.belnovio.common.swing.components.DateField;
import com.belnovio.common.swing.components.DocumentComboBoxAutoCompletion;
import com.belnovio.common.swing.components.EditableComboBoxAutoCompletion;
import com.belnovio.common.swing.components.JListToolTiped;
import com.belnovio.common.swing.components.LinkLabel;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Utilitarios para Componentes.
 * 
 */
public class GuiUtils {
    /**
     * A null text gives a label with no text; the sized, bold and colored variants below all start
     * from one of these two factories.
     */
    public static JLabel createSimpleLabel() {
        return createSimpleLabel(null);
    }
    public static JLabel createSimpleLabel(String text) {
        return new JLabel(text);
    }
    /**
     * Keeps the family and style of the label's current font and replaces only the point size.
     */
    public static JLabel createSimpleSizedLabel(int size) {
        JLabel label = createSimpleLabel();
        Font f = label.getFont();
        label.setFont(new Font(f.getName(), f.getStyle(), size));
        return label;
    }
    public static JLabel createSimpleSizedLabel(String text, int size) {
        JLabel label = createSimpleLabel(text);
        Font f = label.getFont();
        label.setFont(new Font(f.getName(), f.getStyle(), size));
        return label;
    }

    /**
     * Font.BOLD replaces the whole style instead of adding to it, so any italic in the default
     * font is dropped; size and family are kept.
     */
    public static JLabel createBoldLabel(String text) {
        JLabel label = createSimpleLabel(text);
        Font f = label.getFont();
        label.setFont(new Font(f.getName(), Font.BOLD, f.getSize()));
        return label;
    }
    public static JLabel createBoldSizedLabel(String text, int size) {
        JLabel label = createSimpleLabel(text);
        Font f = label.getFont();
        label.setFont(new Font(f.getName(), Font.BOLD, size));
        return label;
    }

    public static JLabel createColoredSimpleLabel(String text, Color color) {
        JLabel label = createSimpleLabel(text);
        label.setForeground(color);
        return label;
    }

    public static JLabel createColoredBoldLabel(String text, Color color) {
        JLabel label = createBoldLabel(text);
        label.setForeground(color);
        return label;
    }
    
    /**
     * The color is set after the sized font is built; font and color are independent, so the order
     * does not change the result.
     */
    public static JLabel createColoredSimpleSizedLabel(String text, Color color, int size) {
        JLabel label = createSimpleSizedLabel(text, size);
        label.setForeground(color);
        return label;
    }

    public static JLabel createColoredBoldSizedLabel(String text, Color color, int size) {
        JLabel label = createBoldSizedLabel(text,size);
        label.setForeground(color);
        return label;
    }
    
    /**
     * Defaults to 10 integer digits, 2 decimals and MillionFormat, which uses grouping and HALF_UP
     * rounding.
     */
    public static BigDecimalTextField createBigDecimal() {
        return createBigDecimal(10,2,FormatUtils.MillionFormat);
    }

    /**
     * The field is given NumericUtils.ZERO right after construction so it starts with a value
     * instead of being empty.
     */
    public static BigDecimalTextField createBigDecimal(int enteros, int decimales, NumberFormat format) {
        BigDecimalTextField field = new BigDecimalTextField(enteros,decimales,false,BigDecimal.class,format);
        field.setValue(NumericUtils.ZERO);
        return field;
    }

    /**
     * Lines wrap at word boundaries instead of mid-word, because wrapStyleWord is set along with
     * lineWrap.
     */
    public static JTextArea createTextArea() {
        JTextArea field = new JTextArea();
        field.setLineWrap(true);field.setWrapStyleWord(true);
        return field;
    }

    public static JTextField createTextField() {
        return new JTextField();
    }
    
    public static DateField createDateField(String format) {
        return new DateField(format);
    }

    public static DateField createDateField() {
        return new DateField();
    }

    /**
     * A null message leaves the check box with no text; createRadioButton follows the same rule.
     */
    public static JCheckBox createCheckBox(String message) {
        JCheckBox check = new JCheckBox();
        if (message != null) {
            check.setText(message);
        }
        return check;
    }
    
    public static JRadioButton  createRadioButton(String message) {
        JRadioButton check = new JRadioButton();
        if (message != null) {
            check.setText(message);
        }
        return check;
    }

    public static JXDatePicker createDatePicker() {
        return createDatePicker(null,null);
    }
    
    /**
     * Without a format the picker holds FormatUtils.SimpleDateFormat itself, so every picker built
     * that way shares one instance. A null date leaves JXDatePicker's own initial date untouched.
     */
    public static JXDatePicker createDatePicker(SimpleDateFormat format,Date date) {
        JXDatePicker picker = new JXDatePicker();
        if(format!=null) 
            picker.setFormats(new DateFormat[]{format});
        else
            picker.setFormats(new DateFormat[]{FormatUtils.SimpleDateFormat});
        if(date!=null) picker.setDate(date);
        return picker;
    }

    /**
     * Replaces the picker's editor with a masked field where '_' marks unfilled positions. The
     * field shows the picker's date and reads the typed text back with the picker's first format,
     * taken before the editor, which holds the formats, is replaced.
     * updateUI is called after setEditor so the new editor is laid out. An invalid mask surfaces
     * as RuntimeException.
     */
    public static JXDatePicker setDatePickerMask(JXDatePicker picker, String mask) {
        final DateFormat format = picker.getFormats()[0];
        try {
            MaskFormatter formatter = new MaskFormatter(mask) {
                @Override
                public Object stringToValue(String text) throws ParseException {
                    // super.stringToValue checks the text against the mask and, because the value
                    // class is String, returns the masked text, which the picker's format then
                    // parses into a Date. A ParseException from either step stops the edit from
                    // committing.
                    return format.parse((String) super.stringToValue(text));
                }
                @Override
                public String valueToString(Object value) throws ParseException {
                    // The Date is formatted to text first because the mask works on strings; a
                    // null value passes through as null.
                    return super.valueToString(value == null ? null : format.format(value));
                }
            };
            formatter.setPlaceholderCharacter('_');
            // Setting the value class to String makes the superclass return the raw text, which
            // the cast in stringToValue relies on.
            formatter.setValueClass(String.class);
            JFormattedTextField field = new JFormattedTextField(formatter);
            picker.setEditor(field);
            picker.updateUI();
            return picker;
        } catch (ParseException pe) {
            throw new RuntimeException("El formato o m\u00e1scara no es v\u00e1lido");
        }
    }
    
    public static JButton createButton(Action action) {
        return new JButton(action);
    }

    public static JMenuItem createMenuItem(Action action) {
        return new JMenuItem(action);
    }

    public static JScrollPane createNoBorderScroll(JComponent component) {
        JScrollPane scroll = new JScrollPane(component);
        scroll.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        return scroll;
    }

    public static JComboBox createComboBox() {
        return new JComboBox();
    }
    
    /**
     * Items are added in list order. A null list throws NullPointerException from the for-each
     * loop.
     */
    public static JComboBox createComboBox(List list) {
        JComboBox combo = createComboBox();
        for(Object obj : list){
            combo.addItem(obj);
        }
        return combo;
    }

    public static JComboBox createAutocompletionComboBox() {
        JComboBox combo = new JComboBox();
        makeAutocompletionComboBox(combo);
        return combo;
    }

    /**
     * Editing is switched off before ComboBoxAutoCompletion is attached, unlike
     * makeEditableAutocompletableComboBox, which switches it on. The created instance is not
     * stored here.
     */
    public static void makeAutocompletionComboBox(JComboBox combo) {
        combo.setEditable(false);
        new ComboBoxAutoCompletion(combo);
    }

    public static JComboBox createEditableAutocompletableComboBox() {
        return new DocumentComboBoxAutoCompletion();
    }

    public static JComboBox makeEditableAutocompletableComboBox(JComboBox combo) {
        combo.setEditable(true);
        new EditableComboBoxAutoCompletion(combo);
        return combo;
    }
    
    /**
     * The same color is passed for all three LinkLabel colors.
     */
    public static LinkLabel createLinkLabel(Color defColor){
        return new LinkLabel(defColor,defColor,defColor);
    }
    
    public static JPasswordField createPasswordField(){
        return new JPasswordField();
    }
    
    public static JList createToolTipedList() {
        return new JListToolTiped();
    }

    public static JList createToolTipedList(ListModel model) {
        return new JListToolTiped(model);
    }

    public static JButton alignToLeft(JButton button){
        button.setHorizontalAlignment(SwingConstants.LEFT);
        return button;
    }

    public static JLabel alignToCenter(JLabel label){
        label.setHorizontalAlignment(SwingConstants.CENTER);
        return label;
    }

    /**
     * Places the text centered below the icon. A JButton argument binds to the JButton overload by
     * its static type, which lets callers keep the JButton return type.
     */
    public static AbstractButton reporteForm(AbstractButton button){
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        return button;
    }

    public static JButton reporteForm(JButton button){
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        return button;
    }

    /**
     * Clears only the text; the icon and action stay, so an action's name no longer shows on the
     * button.
     */
    public static JButton noName(JButton button){
        button.setText("");
        return button;
    }
    
    public static JTextComponent setReadOnly(JTextComponent component){
        component.setEditable(false);
        return component;
    }

    public static JComponent setNotFocusable(JComponent component){
        component.setFocusable(false);
        return component;
    }

    public static JTextArea setTextAreaTextWrapped(JTextArea area){
        area.setWrapStyleWord(true);
        area.setLineWrap(true);
        return area;
    }
    
    /**
     * Glue on both sides takes equal shares of the spare width, which keeps comp centered. The
     * panel is not opaque so the parent's background shows through; centerY does the same
     * vertically.
     */
    public static JPanel centerX(JComponent comp){
        JPanel panel = new JPanel();
        panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.X_AXIS));
        panel.add(Box.createHorizontalGlue());
        panel.add(comp);
        panel.add(Box.createHorizontalGlue());
        panel.setOpaque(false);
        return panel;
    }

    public static JPanel centerY(JComponent comp){
        JPanel panel = new JPanel();
        panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
        panel.add(Box.createVerticalGlue());
        panel.add(comp);
        panel.add(Box.createVerticalGlue());
        panel.setOpaque(false);
        return panel;
    }
    
    public static void registerFocusAction(String ks, JComponent source, Action action) {
        registerFocusAction(KeyStroke.getKeyStroke(ks),source,action);
    }

    /**
     * The action's ACTION_COMMAND_KEY value links the input map to the action map, so it must be
     * set. Two actions with the same command key on one component replace each other. WHEN_FOCUSED
     * fires only while source itself has focus.
     */
    public static void registerFocusAction(KeyStroke ks, JComponent source, Action action) {
        source.getInputMap(JComponent.WHEN_FOCUSED).put(ks, action.getValue(Action.ACTION_COMMAND_KEY));
        source.getActionMap().put(action.getValue(Action.ACTION_COMMAND_KEY), action);
    }

    /**
     * Walks depth-first without descending into buttons. It binds each button's accelerator under
     * WHEN_IN_FOCUSED_WINDOW, so the key fires while anything in the window has focus. Buttons
     * with no action, accelerator or name are skipped. Children that are not JComponents end that
     * branch.
     */
    public static void registerKeyStrokesIfNeeded(Component comp) {
        if (!(comp instanceof JComponent)) {
            return;
        }
        JComponent pan = (JComponent) comp;
        for (int i = 0; i < pan.getComponentCount(); i++) {
            Component child = pan.getComponent(i);
            if (child instanceof JButton) {
                JButton button = (JButton) child;
                Action action = button.getAction();
                if (action == null) {
                    continue;
                }
                KeyStroke keyStroke = (KeyStroke) action.getValue(Action.ACCELERATOR_KEY);
                Object name = action.getValue(Action.NAME);
                if (keyStroke == null || name == null) {
                    continue;
                }
                button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, name);
                button.getActionMap().put(name, action);
            } else {
                registerKeyStrokesIfNeeded(child);
            }
        }

    }
    
    /**
     * Changes content first, then recurses into every JComponent child, so the whole subtree is
     * covered.
     */
    public static JComponent makeChildTransparent(JComponent content){
        makeComponentTransparent(content);
        for (int i = 0; i < content.getComponentCount(); i++) {
            if(content.getComponent(i) instanceof JComponent){
                makeChildTransparent((JComponent) content.getComponent(i));
            }
        }
        return content;
    }
    
    /**
     * Only the seven listed types change; other components, such as labels and text fields, keep
     * their opacity. A scroll pane's viewport is made non-opaque too, since it paints its own
     * background over the scroll pane.
     */
    public static void makeComponentTransparent(JComponent comp){
        if(comp instanceof JPanel){
            comp.setOpaque(false);
        }else if(comp instanceof JScrollPane){
            comp.setOpaque(false);
            ((JScrollPane)comp).getViewport().setOpaque(false);
        }else if(comp instanceof JTabbedPane){
            comp.setOpaque(false);
        }else if(comp instanceof JTree){
            comp.setOpaque(false);
        }else if(comp instanceof JCheckBox){
            comp.setOpaque(false);
        }else if(comp instanceof JRadioButton){
            comp.setOpaque(false);
        }else if(comp instanceof JSplitPane){
            comp.setOpaque(false);
        }
    }
    
    /**
     * Column spec: the "$" label at its preferred width, a 3dlu gap, then the field growing to
     * fill the rest. The single row fills the height.
     */
    public static JComponent decorateBigDecimal(BigDecimalTextField field){
        JPanel panel = new JPanel(new FormLayout("pref, 3dlu, fill:pref:grow","fill:pref:grow"));
        CellConstraints cc = new CellConstraints();
        panel.add(new JLabel("$"),cc.xy(1, 1));
        panel.add(field,cc.xy(3,1));
        return panel;
    }

    /**
     * Both capability checks run before open, so an unsupported platform fails with a
     * RuntimeException instead of an error from Desktop. An IOException from open is wrapped, so
     * callers only ever see unchecked exceptions.
     */
    public static void openFile(File file) {
        if (!Desktop.isDesktopSupported()) {
            throw new RuntimeException("La clase Desktop no es soportada");
        }
        Desktop desktop = Desktop.getDesktop();
        if (!desktop.isSupported(Desktop.Action.OPEN)) {
            throw new RuntimeException("La apertura dinamica de archivos no es soportada por la plataforma");
        }
        try {
            desktop.open(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
