/*
 * Edits one text filter condition: an enable check, a match mode with contains as the default, a
 * comma-separated value field and a negate check. getFilter builds one Filter per trimmed value,
 * ORed together, or null while disabled. Enter in the field notifies the listener. Enable changes
 * from the user, setEnabled or setText all go through onEnabledChanged, which greys out the other
 * controls.
 */
package com.belnovio.common.swing.filter;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.querier.FilterFactory;
import com.belnovio.common.util.GuiUtils;
import com.belnovio.common.util.NamedObject;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Filtrado de propiedades de texto.
 */
public class TextFilterProperty implements FilterProperty {
  String property;
  FilterListener listener;

  JPanel component;
  JCheckBox enableCheck;
  JComboBox conditionsCombo;
  JTextField textField;
  JCheckBox invertedCheck;

  public TextFilterProperty(String property, FilterListener listener) {
    // property is required; without a listener, Enter is simply not wired.
    if (property == null) {
      throw new NullPointerException("property no debe ser nula");
    }
    this.property = property;
    this.listener = listener;

    enableCheck = GuiUtils.createCheckBox("");
    conditionsCombo = GuiUtils.createComboBox();
    textField = GuiUtils.createTextField();
    invertedCheck = GuiUtils.createCheckBox("");
    enableCheck.setToolTipText("Habilitar");
    conditionsCombo.setToolTipText("Condición");
    textField.setToolTipText("Valor");
    invertedCheck.setToolTipText("Negar Filtro");

    conditionsCombo.addItem(new NamedObject(Filter.CONTAINS, "Contiene"));
    conditionsCombo.addItem(new NamedObject(Filter.EQUALS, "Igual"));
    conditionsCombo.addItem(new NamedObject(Filter.STARTS_WITH, "Inicia con"));
    conditionsCombo.addItem(new NamedObject(Filter.ENDS_WITH, "Termina con"));
    // CONTAINS is the default mode.
    conditionsCombo.setSelectedIndex(0);
    FormLayout fm = new FormLayout
        (
            "p, 2dlu, p, 2dlu, 50dlu:grow, 2dlu, p",
            "p"
        );
    PanelBuilder pb = new PanelBuilder(fm);
    CellConstraints cc = new CellConstraints();
    pb.add(enableCheck, cc.xy(1, 1));
    pb.add(conditionsCombo, cc.xy(3, 1));
    pb.add(textField, cc.xy(5, 1, "f, f"));
    pb.add(invertedCheck, cc.xy(7, 1));

    component = pb.getPanel();
    //--> Enganches
    if (listener != null) {
      // Fires only on release of Enter, and only when a listener was given.
      textField.addKeyListener(new KeyAdapter() {
        @Override
        public void keyReleased(KeyEvent e) {
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            fireEvent();
          }
        }
      });
    }
    enableCheck.setSelected(false);
    enableCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        onEnabledChanged();
      }
    });
    // Syncs the controls to the unchecked state, since setSelected does not fire the action
    // listener.
    onEnabledChanged();
    //<--
  }

  public void setEnabled(boolean enabled) {
    // No-op when the state already matches.
    if (enableCheck.isSelected() != enabled) {
      enableCheck.setSelected(enabled);
      onEnabledChanged();
    }
  }

  private void onEnabledChanged() {
    conditionsCombo.setEnabled(enableCheck.isSelected());
    textField.setEnabled(enableCheck.isSelected());
    invertedCheck.setEnabled(enableCheck.isSelected());
  }

  private void fireEvent() {
    if (listener != null) {
      listener.filterPerformed();
    }
  }

  public String getProperty() {
    return property;
  }

  public JComponent getComponent() {
    return component;
  }

  public Filter getFilter() {
    if (!enableCheck.isSelected()) {
      return null;
    }
    // Splits on commas without parsing: "ab, cd" gives terms "ab" and "cd"; an empty field still
    // gives one term with the empty string, "a,,b" gives an empty middle term, and trailing commas
    // are dropped by split.
    String tokens[] = textField.getText().split("\\,");
    Filter filter = null;
    for (String token : tokens) {
      // Each later term is ORed onto the chain; the negate flag goes on every term, not on the
      // combined filter.
      if (filter != null) {
        filter = FilterFactory.or(filter,
            new Filter(
                property,
                ((NamedObject) conditionsCombo.getSelectedItem()).getId(),
                invertedCheck.isSelected(),
                token.trim()));
      } else {
        filter = new Filter(
            property,
            ((NamedObject) conditionsCombo.getSelectedItem()).getId(),
            invertedCheck.isSelected(),
            token.trim());
      }
    }

    return filter;
  }

  public void setText(String text) {
    // Given text checks the filter and null text unchecks it, like the other editors' setters.
    enableCheck.setSelected(text != null);
    textField.setText(text);
    // Resyncs the controls, because the setSelected call above fires no action event.
    onEnabledChanged();
  }
}
