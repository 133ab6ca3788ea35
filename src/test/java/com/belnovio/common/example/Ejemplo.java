/*
 * Runnable demo dialog whose body stacks a scrolled filter panel over Persona, two validated input
 * fields and the dialog's action panel. On accept, main prints each filter item's non-null filter
 * as an indented tree, then the name and amount entered. On cancel it prints one line, and in both
 * cases the process exits.
 */
package com.belnovio.common.example;

import com.belnovio.common.dto.AbstractDto;
import com.belnovio.common.querier.Filter;
import com.belnovio.common.swing.components.BigDecimalTextField;
import com.belnovio.common.swing.dialog.GenericDialog;
import com.belnovio.common.swing.filter.FilterItem;
import com.belnovio.common.swing.filter.FilterListener;
import com.belnovio.common.swing.filter.FilterPanel;
import com.belnovio.common.swing.validation.TextFieldLengthValidator;
import com.belnovio.common.swing.validation.TextFieldNumericRangeValidator;
import com.belnovio.common.util.GuiUtils;
import com.belnovio.common.util.NumericUtils;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Ejemplo de uso: un dialogo con un panel de filtros y dos campos validados. Al aceptar imprime
 * los filtros y los valores; al cancelar, "Cancelado".
 */
public class Ejemplo extends GenericDialog {

  /**
   * DTO de ejemplo; el panel de filtros lee el tipo de sus campos publicos.
   */
  public static class Persona extends AbstractDto {
    public int id;
    public String nombre;
    public Integer edad;
    public Boolean activo;
    public Date alta;

    @Override
    public int getId() {
      return id;
    }

    @Override
    public void setId(int id) {
      this.id = id;
    }
  }

  FilterPanel filterPanel;
  JTextField nombreField;
  BigDecimalTextField importeField;

  public Ejemplo() {
    super(null);
    setTitle("Ejemplo");
  }

  @Override
  protected JComponent createBody() {
    // The listener only prints; main reads the filters themselves after the dialog closes.
    filterPanel = new FilterPanel(new FilterListener() {
      @Override
      public void filterPerformed() {
        System.out.println("Filtrar");
      }
    },
        FilterPanel.item(Persona.class, "nombre", "Nombre"),
        FilterPanel.item(Persona.class, "edad", "Edad"),
        FilterPanel.item(Persona.class, "activo", "Activo"),
        FilterPanel.item(Persona.class, "alta", "Alta"));

    nombreField = GuiUtils.createTextField();
    importeField = GuiUtils.createBigDecimal();
    // The name is checked for a length from 1 to 30 and the amount for a range from zero to 1000,
    // both registered with the dialog.
    addElementValidator(new TextFieldLengthValidator(nombreField, 1, 30));
    addElementValidator(new TextFieldNumericRangeValidator(importeField, NumericUtils.ZERO, new BigDecimal(1000)));

    // Three columns (label, 3dlu gap, 150dlu field) and three rows with a 3dlu gap row in the
    // middle, so labels go in column 1 and fields in column 3 at rows 1 and 3.
    JPanel campos = new JPanel(new FormLayout("p, 3dlu, 150dlu", "p, 3dlu, p"));
    CellConstraints cc = new CellConstraints();
    campos.add(new JLabel("Nombre"), cc.xy(1, 1));
    campos.add(nombreField, cc.xy(3, 1));
    campos.add(new JLabel("Importe"), cc.xy(1, 3));
    // The panel holds what decorateBigDecimal returns, while importeField stays the field read in
    // main.
    campos.add(GuiUtils.decorateBigDecimal(importeField), cc.xy(3, 3));

    JPanel body = new JPanel(new BorderLayout(0, 10));
    // A fixed preferred size of 700 by 180 bounds the filter area; taller content scrolls.
    JScrollPane filtros = new JScrollPane(filterPanel);
    filtros.setPreferredSize(new Dimension(700, 180));
    body.add(filtros, BorderLayout.NORTH);
    body.add(campos, BorderLayout.CENTER);
    body.add(getActionPanel(), BorderLayout.SOUTH);
    return body;
  }

  /**
   * Prints one filter per line, recursing into OR and AND groups, whose value is the list of
   * parts, with two more spaces of indent per level. For example, or(eq a, eq b) prints OR, then
   * one indented line each for a and b.
   */
  static void imprimir(Filter filter, String sangria) {
    if (filter.getOperator() == Filter.OR || filter.getOperator() == Filter.AND) {
      System.out.println(sangria + (filter.getOperator() == Filter.OR ? "OR" : "AND"));
      for (Filter parte : (List<Filter>) filter.getValue()) {
        imprimir(parte, sangria + "  ");
      }
      return;
    }
    Object valor = filter.getValue();
    // Array values, such as a between's from and to, are printed element by element and not as an
    // array reference.
    System.out.println(sangria + "propiedad=" + filter.getProperty() + " operador=" + filter.getOperator()
        + " negado=" + filter.isInverted()
        + " valor=" + (valor instanceof Object[] ? Arrays.toString((Object[]) valor) : valor));
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        Ejemplo dialog = new Ejemplo();
        // True means the dialog was accepted, false cancelled.
        if (dialog.simpleShowDialog()) {
          for (FilterItem item : dialog.filterPanel.getFilterItems()) {
            Filter filter = item.getFilter();
            // Items that give no filter are skipped.
            if (filter != null) {
              imprimir(filter, "");
            }
          }
          System.out.println("Nombre: " + dialog.nombreField.getText());
          System.out.println("Importe: " + dialog.importeField.getValue());
        } else {
          System.out.println("Cancelado");
        }
        System.exit(0);
      }
    });
  }
}
