/*
 * Edits one integer filter condition: an enable check, a comparison choice, a comma-separated
 * value field and a negate check. getFilter turns the field into one Filter per value joined with
 * OR, or null while disabled. Pressing Enter in the field notifies the listener. Every change of
 * the enable check, whether by the user or by setEnabled, setText or the constructor, goes through
 * onEnabledChanged, which greys out the other controls.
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
 * Filtrado de propiedades numéricas.
 */
public class IntegerFilterProperty implements FilterProperty {
  String property;
  FilterListener listener;

  JPanel component;
  JCheckBox enableCheck;
  JComboBox conditionsCombo;
  JTextField textField;
  JCheckBox invertedCheck;

  public IntegerFilterProperty(String property, FilterListener listener) {
    this(property, listener, null);
  }

  public IntegerFilterProperty(String property, FilterListener listener, String initialValue) {
    // property is required; a null listener is allowed and only drops the Enter notification.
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

    conditionsCombo.addItem(new NamedObject(Filter.EQUALS, "Igual"));
    conditionsCombo.addItem(new NamedObject(Filter.GREATHER_THAN, "Mayor que"));
    conditionsCombo.addItem(new NamedObject(Filter.GREATHER_EQUALS_THAN, "Mayor o igual que"));
    conditionsCombo.addItem(new NamedObject(Filter.LESS_THAN, "Menor que"));
    conditionsCombo.addItem(new NamedObject(Filter.LESS_EQUALS_THAN, "Menor o igual que"));
    // EQUALS is the default condition.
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
    // The value field fills column 5, which is at least 50dlu wide and takes any extra width.
    pb.add(textField, cc.xy(5, 1, "f, f"));
    pb.add(invertedCheck, cc.xy(7, 1));

    component = pb.getPanel();
    //--> Enganches
    if (listener != null) {
      // Registered only when there is a listener; the event fires on release of Enter, not while
      // typing.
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
    // A non-null initial value also switches the filter on.
    if (initialValue != null) {
      textField.setText(initialValue);
      enableCheck.setSelected(true);
    }
    // Needed because setSelected called in code does not fire the action listener, so the controls
    // would not otherwise follow the check's state.
    onEnabledChanged();
    //<--
  }

  public void setEnabled(boolean enabled) {
    // Does nothing when the state already matches.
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
    // Values are split on commas; String.split drops trailing empty tokens, so "3,7," yields two
    // tokens, while an empty field yields one empty token.
    String tokens[] = textField.getText().split("\\,");
    Filter filter = null;
    for (String token : tokens) {
      int valor = 0;
      try {
        // Any token that is not an integer after trimming, including an empty one, aborts the
        // whole filter with a RuntimeException.
        valor = Integer.parseInt(token.trim());
      } catch (NumberFormatException nfe) {
        throw new RuntimeException("El valor no es un entero válido");
      }
      // From the second token on, the new term is ORed onto the chain built so far: "3, 7" with
      // EQUALS becomes or(Filter(property, EQUALS, negate, 3), Filter(property, EQUALS, negate,
      // 7)), with the negate flag set on each term rather than on the OR.
      if (filter != null) {

        filter = FilterFactory.or(filter, new Filter(
            property,
            ((NamedObject) conditionsCombo.getSelectedItem()).getId(),
            invertedCheck.isSelected(),
            Integer.valueOf(valor))
        );
      } else {

        filter = new Filter(
            property,
            ((NamedObject) conditionsCombo.getSelectedItem()).getId(),
            invertedCheck.isSelected(),
            Integer.valueOf(valor));
      }
    }

    return filter;
  }

  public void setText(String text) {
    // Given text checks the filter and null text unchecks it, like the other editors' setters.
    enableCheck.setSelected(text != null);
    textField.setText(text);
    // Resyncs the controls, since the setSelected call above fires no action event.
    onEnabledChanged();
  }
}
