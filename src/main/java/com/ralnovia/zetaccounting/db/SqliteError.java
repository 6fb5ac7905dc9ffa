/*
 * Holds SQLite's error text for a failed foreign-key trigger constraint.
 */
package com.ralnovia.zetaccounting.db;

public class SqliteError {
	public static final String FOREIGN_KEY_TRIGER = "FOREIGN KEY constraint failed (code 1811 SQLITE_CONSTRAINT_TRIGGER)";
}
