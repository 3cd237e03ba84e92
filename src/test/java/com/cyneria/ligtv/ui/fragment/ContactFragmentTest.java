package com.cyneria.ligtv.ui.fragment;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsTest.get;
import static com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneria.ligtv.databinding.FragmentContactBinding;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The contact form opened by its digi://iletisim link: the subject sheet, the validation messages and
 * the message the stub server records.
 */
@RunWith(StubServerTestRunner.class)
public class ContactFragmentTest {

    @Test
    public void formRefusesMissingNameAndBadEmailThenSendsTheFilledForm() throws IOException {
        ContactFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/iletisim")), ContactFragment.class);
        FragmentContactBinding form = page.getBinding();

        // Submitting the empty form stops at the first check, the name, before any request is
        // made.
        form.button.performClick();
        assertTrue(runUntil(() -> "Ad alanının girilmesi zorunludur.".equals(ShadowToast.getTextOfLatestToast())));

        form.nameEditText.setText("Ayşe Yılmaz");
        form.messageEditText.setText("Uygulama çok güzel");
        // An address with nothing after the @ fails the e-mail format check, even though name and
        // message are filled.
        form.emailEditText.setText("ayse@");
        form.button.performClick();
        assertTrue(runUntil(() -> "E-posta adresi geçerli değil.".equals(ShadowToast.getTextOfLatestToast())));

        form.emailEditText.setText("ayse@example.com");
        form.button.performClick();
        assertTrue(runUntil(() -> "Mesajınız gönderildi.".equals(ShadowToast.getTextOfLatestToast())));
        // The stub server's record of received messages. It must contain the full name, the
        // address and the default subject, which is sent with a prefix word in front of it.
        String recorded = get("/_stub/recorded");
        assertTrue(recorded, recorded.contains("\"fullname\":\"Ayşe Yılmaz\"") && recorded.contains("ayse@example.com")
                && recorded.contains("\"subject\":\"Talep tr.beinsports.com Üyelik\""));
    }

    @Test
    public void oneWordNameAsksForTheSurnameAndAnEmptyEmailIsLeftToTheServer() throws IOException {
        ContactFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/iletisim")), ContactFragment.class);
        FragmentContactBinding form = page.getBinding();
        form.nameEditText.setText("Ayşe");
        form.messageEditText.setText("Merhaba");
        form.button.performClick();
        // A name without a space is rejected with the surname message, before the e-mail field is
        // looked at.
        assertTrue(runUntil(() -> "Soyad alanının girilmesi zorunludur.".equals(ShadowToast.getTextOfLatestToast())));

        // The form takes the e-mail as optional; the server refuses the message without one.
        form.nameEditText.setText("Ayşe Kaya");
        form.button.performClick();
        // The server's error text is shown as the toast word for word.
        assertTrue(runUntil(() -> "a valid email is required".equals(ShadowToast.getTextOfLatestToast())));
        // The refused message is not recorded, so nothing with that name reaches the record.
        assertFalse(get("/_stub/recorded").contains("Ayşe Kaya"));
    }

    @Test
    public void subjectSheetSetsTheChosenSubject() {
        ContactFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/iletisim")), ContactFragment.class);
        // The subject field is filled with the default subject once the subjects have loaded,
        // before anything is picked.
        assertTrue(runUntil(() -> "tr.beinsports.com Üyelik".contentEquals(page.getBinding().subjectEditText.getText())));

        page.getBinding().subjectEditText.performClick();
        assertTrue(runUntil(() -> sheet(page) != null && sheet(page).getView() != null));
        RecyclerView rows = sheet(page).requireView().findViewById(com.cyneria.ligtv.R.id.recyclerLeagues);
        // The sheet lists 16 rows, including the title rows for each group.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 16));
        // Lays out the list so that findViewHolderForAdapterPosition can find holders for these
        // positions.
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();   // a title row: not selectable
        // Clicking a title row leaves the sheet open.
        assertTrue(sheet(page) != null);
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();  // Şikayet / VideoLig

        // Picking a selectable row dismisses the sheet and puts that subject's title in the field.
        assertTrue(runUntil(() -> sheet(page) == null && "VideoLig".contentEquals(page.getBinding().subjectEditText.getText())));
        // The view model marks the same position, 10, as selected in its subject list.
        assertEquals(Boolean.TRUE, NewsDetailFragmentTest.viewModel(page, com.cyneria.ligtv.ui.viewmodel.ContactViewModel.class)
                .getContactSubjectData().get(10).isSelected());
    }

    private static ContactSubjectBottomSheetFragment sheet(ContactFragment page) {
        // The sheet is found by the tag it is shown with, which is its class's simple name.
        return (ContactSubjectBottomSheetFragment) page.getChildFragmentManager()
                .findFragmentByTag(ContactSubjectBottomSheetFragment.class.getSimpleName());
    }
}
