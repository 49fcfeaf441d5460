/*
 * Checks that a failing SQL statement makes Dao.query return null and also removes the copied
 * database file.
 */
package com.syvoria.beijing.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	@Test
	public void sqlErrorDeletesTheDatabaseFile() {
		Context context = RuntimeEnvironment.getApplication();
		// The database is copied first, so the file check starts out true.
		InitData.init(context);
		assertTrue(InitData.isHaveDBfile(context));

		// nosuchtable does not exist, so the query takes the error path.
		assertNull(new Dao(context).query("SELECT * FROM nosuchtable", new String[] {}));
		assertFalse(InitData.isHaveDBfile(context));
	}
}
