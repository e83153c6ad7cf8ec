#!/usr/bin/env python3
"""Rewrites the class files of libraries published against the old Android support library to the
AndroidX names (what the Android Gradle plugin's jetifier does), into target/classes.
usage: jetify.py OUT_DIR JAR...   Only CONSTANT_Utf8 entries change; nothing refers to their byte offsets."""
import os, struct, sys, zipfile
MAP = [('android/support/annotation/', 'androidx/annotation/'),
       ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
       ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
       ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
       ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
       ('android/support/v4/view/', 'androidx/core/view/'),
       ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
       ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]
MAP += [(a.replace('/', '.'), b.replace('/', '.')) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length].decode('latin-1')
            for a, b in MAP:
                s = s.replace(a, b)
            raw = s.encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            i += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)

out_dir = sys.argv[1]
for jar in sys.argv[2:]:
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class'):
                path = f'{out_dir}/{name}'
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(rewrite(z.read(name)))
