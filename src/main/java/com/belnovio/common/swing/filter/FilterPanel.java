/*
 * Lays out a growing list of filter rows under an add button, each row being a FilterItem's delete
 * button, property combo and filter editor in three columns. Adding, through the button or
 * agregar, and deleting, through the delete callback, both change the filters list and then
 * rebuild the whole layout. Filter events coming from the rows are relayed to the listener given
 * at construction.
 */
package com.belnovio.common.swing.filter;

import com.belnovio.common.swing.action.DefaultAction;
import com.belnovio.common.util.GuiUtils;
import com.belnovio.common.util.ResourceUtils;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class FilterPanel extends JPanel implements FilterItem.DeleteListener, FilterListener {
  FilterListener listener;
  DtoProperty properties[];
  JButton agregarButton;

  List<FilterItem> filters;

  public FilterPanel(FilterListener listener, DtoProperty... properties) {
    this.listener = listener;
    this.properties = properties;
    filters = new ArrayList<FilterItem>();

    agregarButton = GuiUtils.createButton(new AgregarAction());
    build();
  }

  /**
   * Hands out the backing list itself, so items added or removed through it are not shown until
   * the next rebuild.
   */
  public List<FilterItem> getFilterItems() {
    return filters;
  }

  @Override
  public void delete(FilterItem item) {
    // Removal goes by equals; an item not in the list leaves it unchanged, yet the layout is still
    // rebuilt.
    filters.remove(item);
    build();
  }

  @Override
  public void filterPerformed() {
    // With a null outer listener, row events are simply dropped.
    if (listener != null) {
      listener.filterPerformed();
    }
  }


  private void build() {

    // One row for the add button, then a 3dlu gap and a row per filter; two filters give "p, 3dlu,
    // p, 3dlu, p", five rows.
    StringBuilder rows = new StringBuilder();
    rows.append("p");
    for (int i = 0; i < filters.size(); i++) {
      rows.append(", 3dlu, p");
    }
    // Every child is cleared first, since each rebuild re-adds the button and all rows from
    // scratch.
    removeAll();
    /*
    * 01 - Borrar,
    * 02 - Propiedad,
    * 03 - Filtro
    * */
    setLayout(new FormLayout(
        "p, 2dlu, p, 2dlu, p:grow",
        rows.toString()));

    CellConstraints cc = new CellConstraints();
    add(agregarButton, cc.xy(1, 1));
    for (int i = 0; i < filters.size(); i++) {
      FilterItem item = filters.get(i);
      // Filter i sits on row 3 + 2i, skipping the gap rows: the first on row 3, the second on row
      // 5.
      add(item.getDeleteButton(), cc.xy(1, 3 + (i * 2)));
      add(item.getPropertyCombo(), cc.xy(3, 3 + (i * 2)));
      add(item.getFilterPanel(), cc.xy(5, 3 + (i * 2), "f, f"));
    }
    updateUI();

  }

  public void agregar(String property) {
    // Unlike onAgregar, the new row starts on the given property; this panel is passed for both
    // listener roles it implements.
    filters.add(new FilterItem(property, this, this, properties));
    build();
  }

  private void onAgregar() {
    filters.add(new FilterItem(this, this, properties));
    build();
  }

  private class AgregarAction extends DefaultAction {
    protected void init() {
      this.putValue(NAME, "");
      this.putValue(SHORT_DESCRIPTION, "Agregar Filtro");
      this.putValue(SMALL_ICON, ResourceUtils.getImage("com/belnovio/common/resources/images/16/add.png"));
    }

    public void doAction(ActionEvent e) {
      onAgregar();
    }
  }


  /**
   * Reads the field's declared type by reflection; getField sees only public fields, and any
   * failure, such as a missing name, is printed and rethrown unchecked.
   */
  public static DtoProperty item(Class dtoClass, String property, String name) {
    Class type = null;
    try {
      type = dtoClass.getField(property).getType();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    return new DtoProperty(property, name, type);
  }

}
