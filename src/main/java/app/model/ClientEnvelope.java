package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;
import b.a.d.a.l;

public final class ClientEnvelope extends c_2 implements Cloneable {
    private NameValue header = null;
    private Extras payload = null;
    private Long timestamp = null;
    private Extras[] items = Extras.emptyArray();
    private Container details = null;
    private Bundle2 extras = null;
    private String label = null;
    private Integer mode = null;
    private Payload options = null;
    private Wrapper2 policy = null;
    private ItemGroup routing = null;
    private Envelope3 session = null;
    private Event credentials = null;
    private DeviceSettings profile = null;
    private Mode2 location = null;
    private SearchRequestList notice = null;
    private TripleText telemetry = null;
    private PlaybackState quota = null;
    private Notice schedule = null;
    private Attachment attachment = null;
    private Signature signature = null;
    private ToggleFlags preferences = null;
    private Metadata metadata = null;
    private TripleNestedMessage context = null;
    public Spectrum extension = null;
    private Entries report = null;
    private Label2 audit = null;
    private Measurements trailer = null;

    public ClientEnvelope() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    private ClientEnvelope copyFields() {
        ClientEnvelope clone;
        try {
            clone = (ClientEnvelope) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new AssertionError(cloneNotSupportedException);
        }
        if (header != null) {
            clone.header = header.clone();
        }
        if (payload != null) {
            clone.payload = payload.clone();
        }
        if (items != null && items.length > 0) {
            clone.items = new Extras[items.length];
            for (int i = 0; i < items.length; ++i) {
                if (items[i] != null) {
                    clone.items[i] = items[i].clone();
                }
            }
        }
        if (details != null) {
            clone.details = details.clone();
        }
        if (extras != null) {
            clone.extras = extras.clone();
        }
        if (options != null) {
            clone.options = options.clone();
        }
        if (policy != null) {
            clone.policy = policy.clone();
        }
        if (routing != null) {
            clone.routing = routing.clone();
        }
        if (session != null) {
            clone.session = session.clone();
        }
        if (credentials != null) {
            clone.credentials = credentials.clone();
        }
        if (profile != null) {
            clone.profile = profile.clone();
        }
        if (location != null) {
            clone.location = location.clone();
        }
        if (notice != null) {
            clone.notice = notice.clone();
        }
        if (quota != null) {
            clone.quota = quota.clone();
        }
        if (telemetry != null) {
            clone.telemetry = telemetry.clone();
        }
        if (schedule != null) {
            clone.schedule = schedule.clone();
        }
        if (attachment != null) {
            clone.attachment = attachment.clone();
        }
        if (signature != null) {
            clone.signature = signature.clone();
        }
        if (preferences != null) {
            clone.preferences = preferences.clone();
        }
        if (metadata != null) {
            clone.metadata = metadata.clone();
        }
        if (context != null) {
            clone.context = context.clone();
        }
        if (extension != null) {
            clone.extension = extension.clone();
        }
        if (report != null) {
            clone.report = report.clone();
        }
        if (audit != null) {
            clone.audit = audit.clone();
        }
        if (trailer != null) {
            clone.trailer = trailer.clone();
        }
        return clone;
    }

    @Override
    public final c_2 clone() {
        return copyFields();
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += b_2.l(1, header);
        }
        if (payload != null) {
            size += b_2.l(2, payload);
        }
        if (timestamp != null) {
            size += b_2.j(3, timestamp);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                Extras field = items[i];
                if (field != null) {
                    size += b_2.l(4, field);
                }
            }
        }
        if (details != null) {
            size += b_2.l(5, details);
        }
        if (extras != null) {
            size += b_2.l(6, extras);
        }
        if (label != null) {
            size += b_2.p(7, label);
        }
        if (mode != null) {
            size += b_2.h(8, mode);
        }
        if (options != null) {
            size += b_2.l(9, options);
        }
        if (policy != null) {
            size += b_2.l(10, policy);
        }
        if (routing != null) {
            size += b_2.l(11, routing);
        }
        if (session != null) {
            size += b_2.l(12, session);
        }
        if (credentials != null) {
            size += b_2.l(13, credentials);
        }
        if (profile != null) {
            size += b_2.l(14, profile);
        }
        if (location != null) {
            size += b_2.l(15, location);
        }
        if (notice != null) {
            size += b_2.l(16, notice);
        }
        if (telemetry != null) {
            size += b_2.l(17, telemetry);
        }
        if (quota != null) {
            size += b_2.l(18, quota);
        }
        if (schedule != null) {
            size += b_2.l(19, schedule);
        }
        if (attachment != null) {
            size += b_2.l(20, attachment);
        }
        if (signature != null) {
            size += b_2.l(21, signature);
        }
        if (preferences != null) {
            size += b_2.l(22, preferences);
        }
        if (metadata != null) {
            size += b_2.l(23, metadata);
        }
        if (context != null) {
            size += b_2.l(24, context);
        }
        if (extension != null) {
            size += b_2.l(25, extension);
        }
        if (report != null) {
            size += b_2.l(26, report);
        }
        if (audit != null) {
            size += b_2.l(27, audit);
        }
        if (trailer != null) {
            size += b_2.l(28, trailer);
        }
        return size;
    }

    @Override
    public final i mergeFrom(a_2 input) {
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (header == null) {
                        header = new NameValue();
                    }
                    input.n(header);
                    break;
                }
                case 18: {
                    if (payload == null) {
                        payload = new Extras();
                    }
                    input.n(payload);
                    break;
                }
                case 24: {
                    timestamp = input.m();
                    break;
                }
                case 34: {
                    int i = l.a(input, 34);
                    int length = items == null ? 0 : items.length;
                    Extras[] newArray = new Extras[length + i];
                    if (length != 0) {
                        System.arraycopy(items, 0, newArray, 0, length);
                    }
                    for (; length < newArray.length - 1; ++length) {
                        newArray[length] = new Extras();
                        input.n(newArray[length]);
                        input.v();
                    }
                    newArray[length] = new Extras();
                    input.n(newArray[length]);
                    items = newArray;
                    break;
                }
                case 42: {
                    if (details == null) {
                        details = new Container();
                    }
                    input.n(details);
                    break;
                }
                case 50: {
                    if (extras == null) {
                        extras = new Bundle2();
                    }
                    input.n(extras);
                    break;
                }
                case 58: {
                    label = input.u();
                    break;
                }
                case 64: {
                    int position = input.d();
                    int value = input.l();
                    if (value != 11 && value != 21) {
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                mode = value;
                                break;
                            }
                            default: {
                                input.y(position);
                                storeUnknownField(input, tag);
                                break;
                            }
                        }
                    } else {
                        mode = value;
                    }
                    break;
                }
                case 74: {
                    if (options == null) {
                        options = new Payload();
                    }
                    input.n(options);
                    break;
                }
                case 82: {
                    if (policy == null) {
                        policy = new Wrapper2();
                    }
                    input.n(policy);
                    break;
                }
                case 90: {
                    if (routing == null) {
                        routing = new ItemGroup();
                    }
                    input.n(routing);
                    break;
                }
                case 98: {
                    if (session == null) {
                        session = new Envelope3();
                    }
                    input.n(session);
                    break;
                }
                case 106: {
                    if (credentials == null) {
                        credentials = new Event();
                    }
                    input.n(credentials);
                    break;
                }
                case 114: {
                    if (profile == null) {
                        profile = new DeviceSettings();
                    }
                    input.n(profile);
                    break;
                }
                case 122: {
                    if (location == null) {
                        location = new Mode2();
                    }
                    input.n(location);
                    break;
                }
                case 130: {
                    if (notice == null) {
                        notice = new SearchRequestList();
                    }
                    input.n(notice);
                    break;
                }
                case 138: {
                    if (telemetry == null) {
                        telemetry = new TripleText();
                    }
                    input.n(telemetry);
                    break;
                }
                case 146: {
                    if (quota == null) {
                        quota = new PlaybackState();
                    }
                    input.n(quota);
                    break;
                }
                case 154: {
                    if (schedule == null) {
                        schedule = new Notice();
                    }
                    input.n(schedule);
                    break;
                }
                case 162: {
                    if (attachment == null) {
                        attachment = new Attachment();
                    }
                    input.n(attachment);
                    break;
                }
                case 170: {
                    if (signature == null) {
                        signature = new Signature();
                    }
                    input.n(signature);
                    break;
                }
                case 178: {
                    if (preferences == null) {
                        preferences = new ToggleFlags();
                    }
                    input.n(preferences);
                    break;
                }
                case 186: {
                    if (metadata == null) {
                        metadata = new Metadata();
                    }
                    input.n(metadata);
                    break;
                }
                case 194: {
                    if (context == null) {
                        context = new TripleNestedMessage();
                    }
                    input.n(context);
                    break;
                }
                case 202: {
                    if (extension == null) {
                        extension = new Spectrum();
                    }
                    input.n(extension);
                    break;
                }
                case 210: {
                    if (report == null) {
                        report = new Entries();
                    }
                    input.n(report);
                    break;
                }
                case 218: {
                    if (audit == null) {
                        audit = new Label2();
                    }
                    input.n(audit);
                    break;
                }
                case 226: {
                    if (trailer == null) {
                        trailer = new Measurements();
                    }
                    input.n(trailer);
                    break;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        if (header != null) {
            output.M(1, header);
        }
        if (payload != null) {
            output.M(2, payload);
        }
        if (timestamp != null) {
            output.K(3, timestamp);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                Extras field = items[i];
                if (field != null) {
                    output.M(4, field);
                }
            }
        }
        if (details != null) {
            output.M(5, details);
        }
        if (extras != null) {
            output.M(6, extras);
        }
        if (label != null) {
            output.W(7, label);
        }
        if (mode != null) {
            output.I(8, mode);
        }
        if (options != null) {
            output.M(9, options);
        }
        if (policy != null) {
            output.M(10, policy);
        }
        if (routing != null) {
            output.M(11, routing);
        }
        if (session != null) {
            output.M(12, session);
        }
        if (credentials != null) {
            output.M(13, credentials);
        }
        if (profile != null) {
            output.M(14, profile);
        }
        if (location != null) {
            output.M(15, location);
        }
        if (notice != null) {
            output.M(16, notice);
        }
        if (telemetry != null) {
            output.M(17, telemetry);
        }
        if (quota != null) {
            output.M(18, quota);
        }
        if (schedule != null) {
            output.M(19, schedule);
        }
        if (attachment != null) {
            output.M(20, attachment);
        }
        if (signature != null) {
            output.M(21, signature);
        }
        if (preferences != null) {
            output.M(22, preferences);
        }
        if (metadata != null) {
            output.M(23, metadata);
        }
        if (context != null) {
            output.M(24, context);
        }
        if (extension != null) {
            output.M(25, extension);
        }
        if (report != null) {
            output.M(26, report);
        }
        if (audit != null) {
            output.M(27, audit);
        }
        if (trailer != null) {
            output.M(28, trailer);
        }
        super.writeTo(output);
    }
}
