#!/usr/bin/env python3
"""Points class files built against the old Android support library at androidx, as the Android
Gradle plugin's jetifier does: every constant-pool string naming a mapped support class is rewritten.
Usage: jetify.py CLASS_FILE..."""
import struct
import sys

MAP = [
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/annotation/", "androidx/annotation/"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        # a class name ends at ';', '<', '$' or the end, so Fragment does not match FragmentManager
        i = 0
        while True:
            i = text.find(old, i)
            if i < 0:
                break
            end = i + len(old)
            if old.endswith("/") or end == len(text) or text[end] in ";<$":
                text = text[:i] + new + text[end:]
                i += len(new)
            else:
                i = end
    return text


def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out = bytearray(data[:10])
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = rename(data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass"))
            raw = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(raw)) + raw
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    if bytes(out) != data:
        open(path, "wb").write(out)


for f in sys.argv[1:]:
    jetify(f)
