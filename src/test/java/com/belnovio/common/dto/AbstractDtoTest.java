/*
 * Checks that AbstractDto subclasses are equal and hash alike when their ids match, and differ
 * when the ids differ.
 */
package com.belnovio.common.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AbstractDtoTest {

  static class Cliente extends AbstractDto {
    int id;

    Cliente(int id) {
      this.id = id;
    }

    @Override
    public int getId() {
      return id;
    }

    @Override
    public void setId(int id) {
      this.id = id;
    }
  }

  @Test
  public void equalAndSameHashByIdOnly() {
    assertEquals(new Cliente(7), new Cliente(7));
    assertEquals(new Cliente(7).hashCode(), new Cliente(7).hashCode());
    assertNotEquals(new Cliente(7), new Cliente(8));
    // Comparing with null must give false instead of throwing.
    assertNotEquals(new Cliente(7), null);
  }
}
