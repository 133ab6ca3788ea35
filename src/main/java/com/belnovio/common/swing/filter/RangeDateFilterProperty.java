/*
 * Edits a date-range filter: a master enable check and, for each bound, a date picker with its own
 * check. direccion chooses a one-row layout for SwingConstants.HORIZONTAL and a two-row layout for
 * anything else. Enabling cascades: a picker can be edited only while both the master check and
 * its bound's check are selected. getFilter maps the bounds in use to between, gte or lte on the
 * property.
 */
package com.belnovio.common.swing.filter;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.querier.FilterFactory;
import com.belnovio.common.util.DateUtils;
import com.belnovio.common.util.FormatUtils;
import com.belnovio.common.util.GuiUtils;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Filtrado de propiedades de fecha por rango.
 */
public class RangeDateFilterProperty implements FilterProperty {
  String property;
  FilterListener listener;

  JPanel component;
  JCheckBox enableCheck;
  JXDatePicker desdePicker;
  JCheckBox enableDesdeCheck;
  JXDatePicker hastaPicker;
  JCheckBox enableHastaCheck;

  public RangeDateFilterProperty(String property, FilterListener listener, int direccion) {
    this(property, listener, direccion, FormatUtils.SimpleDateFormat);
  }

  /**
   * format is installed as the only format of both pickers.
   */
  public RangeDateFilterProperty(String property, FilterListener listener, int direccion, DateFormat format) {
    if (property == null) {
      throw new NullPointerException("property no debe ser nula");
    }
    this.property = property;
    this.listener = listener;

    enableCheck = GuiUtils.createCheckBox("");
    desdePicker = GuiUtils.createDatePicker();
    enableDesdeCheck = GuiUtils.createCheckBox("");
    hastaPicker = GuiUtils.createDatePicker();
    enableHastaCheck = GuiUtils.createCheckBox("");

    desdePicker.setFormats(new DateFormat[]{format});
    hastaPicker.setFormats(new DateFormat[]{format});
    // Both bounds default to the current date.
    desdePicker.setDate(new Date());
    hastaPicker.setDate(new Date());

    enableCheck.setToolTipText("Habilitar");
    desdePicker.setToolTipText("Desde");
    enableDesdeCheck.setToolTipText("Habilitar Desde");
    hastaPicker.setToolTipText("Hasta");
    enableHastaCheck.setToolTipText("Habilitar Hasta");

    PanelBuilder pb = null;
    // Any direccion other than HORIZONTAL, such as VERTICAL, gets the stacked layout.
    if (direccion == SwingConstants.HORIZONTAL) {
      FormLayout fm = new FormLayout
          (
              "p, 2dlu, p, 2dlu, 70dlu:grow, 2dlu, p, 5dlu, p, 2dlu, 70dlu:grow, 2dlu, p",
              "p"
          );
      pb = new PanelBuilder(fm);
      CellConstraints cc = new CellConstraints();
      pb.add(enableCheck, cc.xy(1, 1));
      pb.addLabel("Desde", cc.xy(3, 1));
      pb.add(desdePicker, cc.xy(5, 1, "f, f"));
      pb.add(enableDesdeCheck, cc.xy(7, 1));
      pb.addLabel("Hasta", cc.xy(9, 1));
      pb.add(hastaPicker, cc.xy(11, 1, "f, f"));
      pb.add(enableHastaCheck, cc.xy(13, 1));
    } else {
      FormLayout fm = new FormLayout
          (
              "p, 2dlu, p, 2dlu, 70dlu, 2dlu, p",
              "p, 2dlu, p"
          );
      pb = new PanelBuilder(fm);
      CellConstraints cc = new CellConstraints();
      // In the stacked layout the master check spans rows 1 to 3 and is centred between the two
      // bounds.
      pb.add(enableCheck, cc.xywh(1, 1, 1, 3, "c, c"));
      pb.addLabel("Desde", cc.xy(3, 1));
      pb.add(desdePicker, cc.xy(5, 1));
      pb.add(enableDesdeCheck, cc.xy(7, 1));
      pb.addLabel("Hasta", cc.xy(3, 3));
      pb.add(hastaPicker, cc.xy(5, 3));
      pb.add(enableHastaCheck, cc.xy(7, 3));
    }
    component = pb.getPanel();

    //--> Enganches
    enableCheck.setSelected(false);
    // Bound checks start on, so enabling the master check alone makes both bounds active.
    enableDesdeCheck.setSelected(true);
    enableHastaCheck.setSelected(true);
    enableCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        onEnabledChanged();
      }
    });
    enableDesdeCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        onEnableDesdeChanged();
      }
    });
    enableHastaCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        onEnableHastaChanged();
      }
    });
    // Applies the initial state, since setSelected does not fire the listeners added above.
    onEnabledChanged();
    //<----
  }

  public void setEnabled(boolean enabled) {
    if (enableCheck.isSelected() != enabled) {
      enableCheck.setSelected(enabled);
      onEnabledChanged();
    }
  }

  public void setRango(Date desde, Date hasta) {
    // The master check is on when at least one bound is given; setRango(d, null) checks it, sets
    // and checks desde, and unchecks hasta while leaving that picker's date as it was, so
    // getFilter then yields gte.
    enableCheck.setSelected(desde != null || hasta != null);
    if (desde != null) {
      desdePicker.setDate(desde);
    }
    if (hasta != null) {
      hastaPicker.setDate(hasta);
    }
    enableDesdeCheck.setSelected(desde != null);
    enableHastaCheck.setSelected(hasta != null);
    onEnabledChanged();
  }

  private void onEnabledChanged() {
    // Bound checks grey out with the master check but keep their selection, so switching the
    // master back on restores the earlier bounds.
    enableDesdeCheck.setEnabled(enableCheck.isSelected());
    enableHastaCheck.setEnabled(enableCheck.isSelected());
    // Both pickers are recomputed because their state also depends on the master check.
    onEnableDesdeChanged();
    onEnableHastaChanged();
  }

  private void onEnableDesdeChanged() {
    desdePicker.setEnabled(enableCheck.isSelected() && enableDesdeCheck.isSelected());
  }

  private void onEnableHastaChanged() {
    hastaPicker.setEnabled(enableCheck.isSelected() && enableHastaCheck.isSelected());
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
    // Master on but both bounds off yields no filter at all.
    if (!enableDesdeCheck.isSelected() && !enableHastaCheck.isSelected()) {
      return null;
    }
    // A bound counts only if its check is selected and its picker holds a date; a picker with no
    // date drops that bound, and if both drop, filter stays null.
    Date desde = enableDesdeCheck.isSelected() ? desdePicker.getDate() : null;
    Date hasta = enableHastaCheck.isSelected() ? hastaPicker.getDate() : null;
    Filter filter = null;
    if (desde != null && hasta != null) {
      // desde goes through DateUtils.trimDate and hasta through DateUtils.dateEndDay before the
      // range is built.
      filter = FilterFactory.between(property,
          DateUtils.trimDate(desde),
          DateUtils.dateEndDay(hasta));
    } else if (desde != null) {
      filter = FilterFactory.gte(property,
          DateUtils.trimDate(desde)
      );
    } else if (hasta != null) {
      filter = FilterFactory.lte(property,
          DateUtils.dateEndDay(hasta)
      );
    }
    return filter;
  }
}
