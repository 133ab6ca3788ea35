/*
 * Builds a FilterPanel over the ten fields of Persona and checks how rows are added, deleted and
 * retargeted, and how Enter in an editor reaches the panel's listener. panel() registers one item
 * per field and a listener that counts its calls in filtrados. agregar adds a row whose editor is
 * picked from the Java type of the field. The swing rule shows the panel when a test needs real
 * key dispatch.
 */
package com.belnovio.common.swing.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belnovio.common.EnSwing;

import java.awt.event.KeyEvent;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;

public class FilterPanelTest {
  @Rule
  public EnSwing swing = new EnSwing();

  /**
   * Each field has a different type, so that every editor kind, including the fallback for Object,
   * is reached.
   */
  public static class Persona {
    public String nombre;
    public String apellido;
    public Integer edad;
    public Long dni;
    public Short hijos;
    public Float peso;
    public Double saldo;
    public Boolean activo;
    public Date alta;
    public Object otro;
  }

  /**
   * JUnit creates a new instance for every test, so this counter starts at zero in each one.
   */
  int filtrados;

  FilterPanel panel() {
    FilterListener listener = () -> filtrados++;
    return new FilterPanel(listener, FilterPanel.item(Persona.class, "nombre", "Nombre"),
        FilterPanel.item(Persona.class, "apellido", "Apellido"), FilterPanel.item(Persona.class, "edad", "Edad"),
        FilterPanel.item(Persona.class, "dni", "DNI"), FilterPanel.item(Persona.class, "hijos", "Hijos"),
        FilterPanel.item(Persona.class, "peso", "Peso"), FilterPanel.item(Persona.class, "saldo", "Saldo"),
        FilterPanel.item(Persona.class, "activo", "Activo"), FilterPanel.item(Persona.class, "alta", "Alta"),
        FilterPanel.item(Persona.class, "otro", "Otro"));
  }

  static FilterItem last(FilterPanel panel) {
    return panel.getFilterItems().get(panel.getFilterItems().size() - 1);
  }

  @Test
  public void agregarAddsARowWhoseEditorFitsTheType() {
    FilterPanel panel = panel();
    // Parallel arrays. Integer, Long, Short, Float and Double all map to the integer editor,
    // Boolean to the boolean editor, Date to the range editor, and both String and Object to the
    // text editor.
    String[] properties = {"edad", "dni", "hijos", "peso", "saldo", "activo", "alta", "nombre", "otro"};
    Class[] editors = {IntegerFilterProperty.class, IntegerFilterProperty.class, IntegerFilterProperty.class,
        IntegerFilterProperty.class, IntegerFilterProperty.class, BooleanFilterProperty.class,
        RangeDateFilterProperty.class, TextFilterProperty.class, TextFilterProperty.class};
    for (int i = 0; i < properties.length; i++) {
      panel.agregar(properties[i]);
      assertEquals(properties[i], editors[i], last(panel).filterProperty.getClass());
      assertEquals(properties[i], last(panel).filterProperty.getProperty());
      // The row's own panel must be placed directly inside the FilterPanel.
      assertSame(panel, last(panel).getFilterPanel().getParent());
    }
  }

  @Test
  public void addAndDeleteButtonsChangeTheRows() {
    FilterPanel panel = panel();
    // The button adds a row with no property chosen, so it yields no filter.
    panel.agregarButton.doClick();
    FilterItem empty = last(panel);
    assertNull(empty.getFilter());
    panel.agregar("apellido");
    // Deleting the first row leaves only the apellido row and takes its delete button out of the
    // component tree.
    empty.getDeleteButton().doClick();
    assertEquals(1, panel.getFilterItems().size());
    assertEquals("apellido", last(panel).filterProperty.getProperty());
    assertNull(empty.getDeleteButton().getParent());
  }

  @Test
  public void changingTheRowsPropertyFiltersOnTheNewOne() {
    FilterPanel panel = panel();
    panel.agregar("nombre");
    FilterItem item = last(panel);
    // Index 1 is apellido, the second item registered. The row is then enabled so that getFilter
    // returns a filter rather than null.
    item.getPropertyCombo().setSelectedIndex(1);
    item.setEnabled(true);
    assertEquals("apellido", item.getFilter().getProperty());
    FilterProperty editor = item.filterProperty;
    // Selecting the property that is already chosen must keep the same editor instance instead of
    // rebuilding it.
    item.getPropertyCombo().setSelectedIndex(1);
    assertSame(editor, item.filterProperty);
  }

  @Test
  public void enterInATextEditorReachesThePanelsListener() {
    // The panel is shown so the key event is dispatched as it would be in a real window.
    FilterPanel panel = swing.show(panel());
    panel.agregar("nombre");
    last(panel).setEnabled(true);
    EnSwing.key(((TextFilterProperty) last(panel).filterProperty).textField, KeyEvent.VK_ENTER);
    assertEquals(1, filtrados);
  }
}
