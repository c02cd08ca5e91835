/*
 * FIELD_MODIFIED lets queries name the column that every subclass table shares.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * Base of the SDK tables: the time a row was last changed, in the "modified" column; a new row
 * starts with the time it was made.
 */
public abstract class BaseEntity {

  public static final String FIELD_MODIFIED = "modified";

  /**
   * DATE_LONG stores epoch milliseconds; the value is set only at construction or through the
   * setter, never automatically on update.
   */
  @DatabaseField(columnName = FIELD_MODIFIED, dataType = DataType.DATE_LONG)
  private Date modificationDate = new Date();

  public Date getModificationDate() {
    return modificationDate;
  }

  public void setModificationDate(Date modificationDate) {
    this.modificationDate = modificationDate;
  }
}
