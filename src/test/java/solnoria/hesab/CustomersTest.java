/*
 * Drives the customer list and the customer card end to end. customerList starts the app, inserts
 * two M_PeopleData rows once main has created the table, opens the menu item tagged 1 and follows
 * to the list; card then opens the card of Code 7. The tests check list order and navigation, the
 * card's fields, and the call, text and mail intents. They also cover the long-press copy dialog
 * and clipboard, the popup menu, Back closing one layer at a time, and amount grouping.
 */
package solnoria.hesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CustomersTest extends AppBase {
	/** Two customers; the second has no Tel1, Tel2, Tel3, addres2 (NULL) and an empty Zamin. */
	private Activity customerList() throws Exception {
		main_menu menu = startApp();
		// Values follow the column order Code, fname, Name, Man_n, Mah_n, mah_c, Company, mobile,
		// Tel1, Tel2, Tel3, email, addres, addres2, Zamin. The rows go in after startApp because
		// main creates the table.
		row("M_PeopleData", 7, "علی", "رضایی", "3500000000", "بدهکار", 1, "شرکت الف", "0912111", "021222", "021333", "021444", "ali@example.com", "تهران", "کرج", "ضامن");
		row("M_PeopleData", 3, "سارا", "احمدی", "900", "بستانکار", 0, "شرکت ب", "0935555", null, null, null, "", "قم", null, "");
		tap(tagged(menu, 1));
		// Lets posted work from the tap run before the started list is followed.
		idle(100);
		return follow();
	}

	private List<Button> rowButtons(Activity list) {
		return views(list.getWindow().getDecorView(), Button.class);
	}

	@Test
	public void listOpensTheCardOfTheChosenCustomer() throws Exception {
		Activity list = customerList();
		// Code 3, inserted second, is listed first, so buttons 1 and 2 belong to it and buttons 3
		// and 4 to Code 7; button 0 is the header's back.
		text(list, "3 - سارا احمدی");
		text(list, "7 - علی رضایی");
		// Rows come by Code; after the header's back button, each row has its card and statement buttons.
		tap(rowButtons(list).get(3));
		Activity card = follow();
		assertTrue(card instanceof info_customer);
		// The header shows fname and Name joined by a space.
		assertEquals("علی رضایی", info_customer.mostCurrent._lbl_header.getText());
		text(card, "7 - علی رضایی");
		// Man_n 3500000000 comes out grouped as 3,500,000,000, between the Mah_n text and a
		// trailing word.
		text(card, "بدهکار  3,500,000,000  ریال");
		text(card, "شرکت الف");
		text(card, "ضامن");
		for (String field : new String[] {"0912111", "021222", "021333", "021444", "ali@example.com", "تهران", "کرج"})
			text(card, field);
		// Seven rows: mobile, Tel1, Tel2, Tel3, email, addres and addres2.
		assertEquals(7, info_customer.mostCurrent._scvall._getsize());
	}

	@Test
	public void listOpensTheStatementOfTheChosenCustomer() throws Exception {
		Activity list = customerList();
		tap(rowButtons(list).get(2));
		Activity statement = follow();
		assertTrue(statement instanceof list_gardesh);
		// The statement keeps the chosen Code in the static _codkol.
		assertEquals(3, list_gardesh._codkol);
		text(statement, "سارا احمدی");
	}

	@Test
	public void backAndTheBackButtonReturnToTheMenu() throws Exception {
		Activity list = customerList();
		tap(rowButtons(list).get(0));
		// Button 0 is the header's back button.
		assertTrue(follow() instanceof main_menu);
		tap(tagged(main_menu.mostCurrent, 1));
		idle(100);
		list = follow();
		// The device Back key leads to the same menu.
		back(list);
		assertTrue(follow() instanceof main_menu);
	}

	private Activity card() throws Exception {
		Activity list = customerList();
		tap(rowButtons(list).get(3));
		return follow();
	}

	@Test
	public void contactButtonsCallTextAndMail() throws Exception {
		Activity card = card();
		// Panel 1 is the Tel1 row, 021222. Its first button calls, and its second opens a text
		// with an empty sms_body.
		View phoneRow = info_customer.mostCurrent._scvall._getpanel(1).getObject();
		List<Button> buttons = views(phoneRow, Button.class);
		tap(buttons.get(0));
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:021222", call.getDataString());
		tap(buttons.get(1));
		Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:021222", sms.getDataString());
		assertEquals("", sms.getStringExtra("sms_body"));
		// Panel 4 is the email row, with a single mail button.
		tap(views(info_customer.mostCurrent._scvall._getpanel(4).getObject(), Button.class).get(0));
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:ali@example.com", mail.getDataString());
		// The card stays open behind the outside intents.
		assertFalse(card.isFinishing());
	}

	@Test
	public void longPressShowsTheRowsTextForCopying() throws Exception {
		card();
		String[] fields = {"0912111", "021222", "021333", "021444", "ali@example.com", "تهران", "کرج"};
		for (int tag = 0; tag < fields.length; tag++) {
			View row = info_customer.mostCurrent._scvall._getpanel(tag).getObject();
			// Each row's tag equals its index, and the dialog shows exactly that row's text.
			assertEquals(tag, row.getTag());
			row.performLongClick();
			assertTrue(info_customer.mostCurrent._pnl_bg.getVisible());
			assertEquals(fields[tag], info_customer.mostCurrent._lbl_copy.getText());
			tap(info_customer.mostCurrent._btn_cancel.getObject());
			assertFalse(info_customer.mostCurrent._pnl_bg.getVisible());
		}
		info_customer.mostCurrent._scvall._getpanel(5).getObject().performLongClick();
		Button copy = info_customer.mostCurrent._btn_copy.getObject();
		// Press swaps in key_down and release restores key. The release also triggers the copy,
		// which completes once posted work runs.
		touch(copy, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(R.drawable.key_down, shadowOf(copy.getBackground()).getCreatedFromResId());
		touch(copy, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(R.drawable.key, shadowOf(copy.getBackground()).getCreatedFromResId());
		idle(10);
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Panel 5 is addres.
		assertEquals("تهران", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("متن کپی شد", ShadowToast.getTextOfLatestToast());
		assertFalse(info_customer.mostCurrent._pnl_bg.getVisible());
	}

	@Test
	public void longPressOnAnEmptyRowShowsNothing() throws Exception {
		Activity list = customerList();
		tap(rowButtons(list).get(1));
		follow();
		// NULL columns show as empty rows: Tel1 (tag 1) and addres2 (tag 6).
		for (int tag : new int[] {1, 6}) {
			info_customer.mostCurrent._scvall._getpanel(tag).getObject().performLongClick();
			// The dialog panel is not just hidden: it was never built for an empty row.
			assertFalse(info_customer.mostCurrent._pnl_bg.IsInitialized());
		}
		// Empty rows stay in the list, so the count is still seven.
		assertEquals(7, info_customer.mostCurrent._scvall._getsize());
	}

	private static View menuItem(Object tag) {
		// Searches only the popup panel, so a view elsewhere with the same tag is never hit.
		for (View v : views(info_customer.mostCurrent._pnl_menu_header.getObject(), View.class))
			if (tag.equals(v.getTag()))
				return v;
		throw new AssertionError("no menu item " + tag);
	}

	@Test
	public void popupMenuOpensTheMainPageOrSettings() throws Exception {
		card();
		tap(info_customer.mostCurrent._btn_menu_right.getObject());
		assertTrue(info_customer.mostCurrent._pnl_menu_header.getVisible());
		// A tap on the backdrop closes it.
		touch(info_customer.mostCurrent._pnl_bg_menu.getObject(), MotionEvent.ACTION_DOWN, 5, 5);
		touch(info_customer.mostCurrent._pnl_bg_menu.getObject(), MotionEvent.ACTION_UP, 5, 5);
		assertFalse(info_customer.mostCurrent._pnl_menu_header.getVisible());
		tap(info_customer.mostCurrent._btn_menu_right.getObject());
		View settings = menuItem(2);
		// Menu items respond to a down-then-up touch rather than to performClick.
		touch(settings, MotionEvent.ACTION_DOWN, 5, 5);
		touch(settings, MotionEvent.ACTION_UP, 5, 5);
		assertTrue(follow() instanceof setting);
		card();
		tap(info_customer.mostCurrent._btn_menu_right.getObject());
		View mainPage = menuItem(1);
		touch(mainPage, MotionEvent.ACTION_DOWN, 5, 5);
		touch(mainPage, MotionEvent.ACTION_UP, 5, 5);
		assertTrue(follow() instanceof main_menu);
	}

	@Test
	public void backClosesTheDialogThenThePopupThenReturnsToTheList() throws Exception {
		Activity card = card();
		info_customer.mostCurrent._scvall._getpanel(0).getObject().performLongClick();
		// The first Back closes only the copy dialog.
		back(card);
		idle(10);
		assertFalse(info_customer.mostCurrent._pnl_bg.getVisible());
		tap(info_customer.mostCurrent._btn_menu_right.getObject());
		// The second Back closes only the popup; the card stays.
		back(card);
		idle(10);
		assertFalse(info_customer.mostCurrent._pnl_menu_header.getVisible());
		assertFalse(card.isFinishing());
		// The third Back finishes the card and starts list_customer, and nothing else is started.
		back(card);
		idle(10);
		assertTrue(card.isFinishing());
		assertEquals(list_customer.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The header's back button does the same.
		card = card();
		tap(info_customer.mostCurrent._btn_menu_left.getObject());
		assertTrue(follow() instanceof list_customer);
	}

	@Test
	public void amountsAreGroupedByThrees() throws Exception {
		// Empty input stays empty, and commas go every three digits from the right: 1234567
		// becomes 1,234,567.
		String[][] cases = {{"", ""}, {"1", "1"}, {"12", "12"}, {"123", "123"}, {"1234", "1,234"}, {"12345", "12,345"},
				{"123456", "123,456"}, {"1234567", "1,234,567"}};
		for (String[] c : cases)
			assertEquals(c[1], info_customer._get_three_mab(c[0]));
	}
}
