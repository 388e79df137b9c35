/*
 * Shows the distinct notes of saved BMI records in the shared BMI history screen, with export
 * hidden and a notes title. onCreate registers the activity with the event bus by scanning its
 * class hierarchy for public one-argument methods that carry X0.i, and it caches the result per
 * class. onDestroy removes that registration. loadNotes serves three callers. onCreate fills the
 * adapter and passes the same list to NoteSelectListener. onResume only switches between the empty
 * view and the list, and listEmptyBack swaps in a fresh list.
 */
package com.zalnotor.bmi.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.adapter.HistoryNoteAdapter;
import com.zalnotor.bmi.databinding.ActivityBmiHistoryBinding;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.litepal.LitePal;

import events.MessageEvent;

public class HistoryNotesActivity extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public HistoryNoteAdapter noteAdapter;
    public ActivityBmiHistoryBinding binding;

    /**
     * Queries each distinct note, ordered by date descending. An empty table gives an empty list.
     * On an exception, the stack trace is printed and the notes read so far are returned.
     */
    public static ArrayList loadNotes() {
        Cursor c = null;
        ArrayList list = new ArrayList();
        try {
            c = LitePal.findBySQL("select distinct note from BMIData order by date desc;");
            if (c.moveToNext()) {
                list = new ArrayList(c.getCount());
                do {
                    String note = c.getString(c.getColumnIndex("note"));
                    list.add(note);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even when reading fails partway.
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * The scan in onCreate finds this method because it is public, takes one parameter and carries
     * the annotation. ThreadMode.MAIN asks for delivery on the main thread, where adapter updates
     * belong. The event's content is ignored.
     */
    @X0.i(threadMode = ThreadMode.MAIN)
    public void listEmptyBack(MessageEvent event) {
        ArrayList notes = loadNotes();
        noteAdapter.items = notes;
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBmiHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Register this activity with the event bus
        X0.d eventBus = X0.d.b();
        if (p0.b.H()) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // Loading this class fails when the Android part of the event bus is missing
                AndroidComponentsImpl components = AndroidComponentsImpl.c;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        // Results are cached per class in methodCache, so the reflective scan below runs only the
        // first time a class registers.
        Class subscriberClass = getClass();
        ConcurrentHashMap methodCache = X0.m.a;
        List subscriberMethods = (List) methodCache.get(subscriberClass);
        if (subscriberMethods == null) {
            // Take a search state from the pool, or create a new one
            X0.l findState = null;
            synchronized (X0.m.b) {
                for (int index = 0; index < 4; index++) {
                    X0.l pooled = X0.m.b[index];
                    if (pooled != null) {
                        X0.m.b[index] = null;
                        findState = pooled;
                        break;
                    }
                }
            }
            if (findState == null) {
                findState = new X0.l();
            }
            // e is the class being scanned, and f marks that the getMethods fallback was used.
            // Both are reset here because a pooled state may still hold values from its last use.
            findState.e = subscriberClass;
            findState.f = false;
            while (findState.e != null) {
                Method[] methods;
                try {
                    methods = findState.e.getDeclaredMethods();
                } catch (Throwable th) {
                    // Fall back to the public methods, which already include the super classes
                    try {
                        methods = findState.e.getMethods();
                    } catch (LinkageError error) {
                        String message = K.a_2.j("Could not inspect methods of ".concat(findState.e.getName()),
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new O0.n(message, error);
                    }
                    // This flag ends the superclass walk after this class, since getMethods
                    // already covers inherited public methods.
                    findState.f = true;
                }
                for (Method method : methods) {
                    int modifiers = method.getModifiers();
                    // Public and not abstract, static, bridge or synthetic
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            X0.i annotation = method.getAnnotation(X0.i.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                HashMap methodsByEventType = findState.b;
                                // put returns the entry already stored for this event type, if
                                // any. The first method for a type is accepted at once.
                                Object existing = methodsByEventType.put(eventType, method);
                                boolean add;
                                if (existing == null) {
                                    add = true;
                                } else {
                                    // On the first duplicate, the stored Method is rechecked
                                    // through findState.a and replaced in the map by findState
                                    // itself. Later duplicates skip this step, and only the new
                                    // method is checked.
                                    if (existing instanceof Method) {
                                        if (!findState.a(eventType, (Method) existing)) {
                                            throw new IllegalStateException();
                                        }
                                        methodsByEventType.put(eventType, findState);
                                    }
                                    add = findState.a(eventType, method);
                                }
                                if (add) {
                                    ThreadMode mode = annotation.threadMode();
                                    findState.a.add(new X0.k(method, eventType, mode, annotation.priority(), annotation.sticky()));
                                }
                            }
                        }
                    }
                }
                // The walk stops at the first superclass whose name starts with java., javax.,
                // android. or androidx.; that class and those above it are not scanned.
                if (!findState.f) {
                    findState.e = findState.e.getSuperclass();
                    String name = findState.e.getName();
                    // Stop at system classes
                    if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                            && !name.startsWith("androidx.")) {
                        continue;
                    }
                }
                findState.e = null;
            }
            // The results are copied out before the state is cleared and pooled, because the next
            // scan reuses that state.
            subscriberMethods = new ArrayList<>(findState.a);
            findState.a.clear();
            findState.b.clear();
            findState.c.clear();
            findState.d.setLength(0);
            findState.e = null;
            findState.f = false;
            // Return the search state to the pool
            synchronized (X0.m.b) {
                for (int index = 0; index < 4; index++) {
                    if (X0.m.b[index] == null) {
                        X0.m.b[index] = findState;
                        break;
                    }
                }
            }
            // A class with no qualifying methods fails here, before caching, so an empty result is
            // never stored in methodCache.
            if (subscriberMethods.isEmpty()) {
                throw new O0.n("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(subscriberClass, subscriberMethods);
        }
        // All found methods are passed to eventBus.i while the bus lock is held, so other code
        // that locks the bus sees them added together.
        synchronized (eventBus) {
            for (X0.k subscriberMethod : (List<X0.k>) subscriberMethods) {
                eventBus.i(this, subscriberMethod);
            }
        }

        binding.exportButton.setVisibility(View.GONE);
        binding.titleView.setText(getResources().getString(R.string.my_notes));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The notes are loaded before the adapter exists, so the empty view or the list is chosen
        // first. The same list object then becomes the adapter's items and is handed to
        // NoteSelectListener.
        ArrayList datas = loadNotes();
        if (datas.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        noteAdapter = new HistoryNoteAdapter(this);
        binding.recyclerView.setAdapter(noteAdapter);
        noteAdapter.items = datas;
        noteAdapter.notifyDataSetChanged();

        noteAdapter.listener = new NoteSelectListener(this, datas);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister this activity from the event bus
        X0.d eventBus = X0.d.b();
        synchronized (eventBus) {
            // eventBus.b_4 maps each subscriber to its registered event types, and eventBus.a maps
            // each event type to its subscriptions.
            List eventTypes = (List) eventBus.b_4.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = (List) eventBus.a.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int index = 0; index < size; index++) {
                            X0.n subscription = (X0.n) subscriptions.get(index);
                            // After a removal, index and size are decremented so the element that
                            // moved into this slot is checked next. For [A(this), B(this), C],
                            // removing A sets index back to 0, so B is examined and not skipped.
                            if (subscription.a == this) {
                                subscription.c = false;
                                subscriptions.remove(index);
                                index--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.b_4.remove(this);
            } else {
                // An activity that was never registered only produces a WARNING-level message
                // through eventBus.p; no exception is thrown.
                eventBus.p.u(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The notes are queried again on every return to the screen, so the empty view appears
        // whenever the query returns no rows.
        ArrayList datas = loadNotes();
        if (datas.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
