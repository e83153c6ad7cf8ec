#!/usr/bin/env python3
"""Dev-time generator (not part of the build): writes src/main/res/layout/<name>.xml for every ViewBinding
class in databinding/ (root type and the views its bind() looks up), and prints the <public> lines that pin
the layout and view ids the bindings give as numbers. Usage: python3 tools/gen-layouts.py > /tmp/public-lines"""
import os, re, sys
SRC = 'src/main/java/com/tortania/plokd/itsjustfun/databinding'
OUT = 'src/main/res/layout'
FULL = {'RecyclerView', 'ViewPager2', 'NoScrollViewPager', 'WebView', 'SmartRefreshLayout', 'VideoView',
        'SurfaceView', 'PianoView', 'LevelView', 'CompassView', 'CompassServantView', 'PaletteView', 'LrcView',
        'SelectView', 'SVGImageView', 'BannerViewPager'}
# attributes a view type needs to show anything (LevelView: its sizes and colours all default to 0)
EXTRA = {'LevelView': ' app:level0FillColor="#FF4CAF50" app:level1BubbleRadius="20dp" app:level2OuterRingColor="#FF9E9E9E"'
                      ' app:level3OuterRadius="24dp" app:level4OuterStrokeWidth="2dp" app:level5LevelColor="#FFFF9800"'
                      ' app:level6StrokeWidth="3dp" app:level7StrokeColor="#FF607D8B" app:level8CenterRadius="140dp"',
         # the hidden-picture maker's bar shows a percentage: a horizontal, determinate bar
         'ContentLoadingProgressBar': ' style="?android:attr/progressBarStyleHorizontal"'}
# views without an id (so not in the binding) laid over a full-size view of a layout: layout -> (view name, overlay)
OVERLAY = {'activity_protractor': ('surface', '<com.tortania.plokd.itsjustfun.widget.CycleRulerView android:layout_width="match_parent" android:layout_height="match_parent"/>')}
# lists whose screen sets no LayoutManager in code: the layout gives it (layout, view)
MANAGED = {('activity_game_search', 'rv'), ('activity_sgame_query', 'rv'), ('activity_sgame_image', 'rv'),
           ('activity_sgame_image', 'rv1'), ('activity_history', 'rv'),
           ('fragment_avatar', 'rv'), ('activity_avatar_two', 'rv'), ('activity_icon_search', 'rv')}
GROUPS = {'CoordinatorLayout', 'LinearLayoutCompat', 'LinearLayout', 'MaterialCardView', 'ConstraintLayout',
          'RelativeLayout', 'FrameLayout', 'DrawerLayout'}

def snake(name):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()

def tag(t, imports):
    fq = imports.get(t, t)
    return fq[len('android.widget.'):] if fq.startswith('android.widget.') else fq

pins = []
# layouts written by hand (their views need a structure the binding does not tell), left as they are
KEEP = {'activity_sniffing'}

def write(layout, text):
    if layout not in KEEP:
        open(os.path.join(OUT, layout + '.xml'), 'w').write(text)

for f in sorted(os.listdir(SRC)):
    if not f.endswith('Binding.java'):
        continue
    s = open(os.path.join(SRC, f), encoding='utf-8').read()
    imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import ([\w.]+);', s, re.M)}
    root_t = re.search(r'private final (\w+) rootView;', s).group(1)
    m = re.search(r'inflater\.inflate\(([\w.]+|\d+),', s)
    layout = snake(f[:-len('Binding.java')])
    if m.group(1).isdigit():
        pins.append(('layout', layout, int(m.group(1))))
    body = s[s.index('bind(@NonNull View rootView)'):]
    views, root_id = [], None
    for m in re.finditer(r'id = ([\w.]+);\s*(\w+) (\w+) = ViewBindings\.findChildViewById\(rootView, id\);'
                         r'|(\w+) (\w+) = \(\w+\) rootView;', body):
        if m.group(4):
            root_id = m.group(5)
            continue
        expr, t, name = m.group(1), m.group(2), m.group(3)
        if expr.isdigit():
            pins.append(('id', name, int(expr)))
        else:
            name = expr.split('.')[-1]
        views.append((t, name))
    names = {n for _, n in views}
    def attrs(t, name, width='match_parent', height='wrap_content', extra=''):
        a = f' android:id="@+id/{name}"' if name else ''
        a += f' android:layout_width="{width}" android:layout_height="{height}"' + extra
        if t in ('MaterialButton', 'Button', 'Chip', 'ExtendedFloatingActionButton', 'AppCompatButton'):
            a += f' android:text="{name}"'
        return a
    done, lines = set(), []
    # the buttons b1, b2, ... of a MaterialButtonToggleGroup are its children
    toggled = [v for v in views if v[0] == 'MaterialButton' and re.fullmatch(r'b\d+', v[1])] \
        if any(t == 'MaterialButtonToggleGroup' for t, _ in views) else []
    done.update(n for _, n in toggled)
    # the list of a SmartRefreshLayout is its child
    refreshed = [v for v in views if v[0] == 'RecyclerView'][:1] \
        if any(t == 'SmartRefreshLayout' for t, _ in views) else []
    done.update(n for _, n in refreshed)
    def emit(t, name, indent, extra=''):
        done.add(name)
        weighted = t in FULL and (t, name) not in refreshed
        h = '0dp' if weighted else 'match_parent' if t in FULL else 'wrap_content'
        ex = extra + (' android:layout_weight="1"' if weighted else '') + EXTRA.get(t, '')
        if (layout, name) in MANAGED:
            ex += ' app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"'
        if OVERLAY.get(layout, ('',))[0] == name:
            lines.append(f'{indent}<FrameLayout android:layout_width="match_parent" android:layout_height="{h}"' +
                         (' android:layout_weight="1"' if t in FULL else '') + '>')
            lines.append(f'{indent}    <{tag(t, imports)} android:id="@+id/{name}" android:layout_width="match_parent" android:layout_height="match_parent"/>')
            lines.append(f'{indent}    {OVERLAY[layout][1]}')
            lines.append(f'{indent}</FrameLayout>')
            return
        kids = []
        if t == 'AppBarLayout':
            kids = [v for v in views if v[0] in ('SubtitleCollapsingToolbarLayout', 'CollapsingToolbarLayout')]
            if not kids:
                kids = [v for v in views if v[0] in ('MaterialToolbar', 'Toolbar')]
        elif t in ('SubtitleCollapsingToolbarLayout', 'CollapsingToolbarLayout'):
            kids = [v for v in views if v[0] in ('MaterialToolbar', 'Toolbar')]
            ex += ' app:layout_scrollFlags="scroll|exitUntilCollapsed"'
        elif t == 'TextInputLayout':
            tils = [v for v in views if v[0] == 'TextInputLayout']
            edits = [v for v in views if v[0] == 'TextInputEditText']
            i = tils.index((t, name))
            kids = edits[i:i + 1] if len(edits) >= len(tils) else []
        kids = [k for k in kids if k[1] not in done]
        if t == 'SmartRefreshLayout':
            kids = refreshed
        if t == 'MaterialButtonToggleGroup':
            kids = toggled
            ex += ' app:singleSelection="true"'
        if t in ('MaterialToolbar', 'Toolbar'):
            h = '?attr/actionBarSize'
            ex += ' app:navigationIcon="?attr/homeAsUpIndicator"'
        if t in ('SubtitleCollapsingToolbarLayout', 'CollapsingToolbarLayout'):
            h = 'wrap_content'
        if kids:
            lines.append(f'{indent}<{tag(t, imports)}{attrs(t, name, "match_parent", h, ex)}>')
            for kt, kn in kids:
                emit(kt, kn, indent + '    ', ' app:layout_collapseMode="pin"' if kt in ('MaterialToolbar', 'Toolbar')
                     else ' android:layout_weight="1"' if t == 'MaterialButtonToggleGroup' else '')
            lines.append(f'{indent}</{tag(t, imports)}>')
        else:
            lines.append(f'{indent}<{tag(t, imports)}{attrs(t, name, "match_parent", h, ex)}/>')
    content = [v for v in views if v[1] != root_id]
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    rattr = ' xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto"'
    if root_id:
        rattr += f' android:id="@+id/{root_id}"'
    rattr += ' android:layout_width="match_parent" android:layout_height="' + \
        ('wrap_content' if layout.startswith(('item_', 'dialog_', 'spinner_')) else 'match_parent') + '"'
    vertical = root_t in ('LinearLayout', 'LinearLayoutCompat')
    if vertical:
        rattr += ' android:orientation="vertical"'
    if root_t not in GROUPS or not content:
        out.append(f'<{tag(root_t, imports)}{rattr}' + ('' if root_t in GROUPS else ' android:text="' + (root_id or layout) + '"') + '/>'
                   if root_t in ('Chip', 'TextView') else f'<{tag(root_t, imports)}{rattr}/>')
        write(layout, '\n'.join(out) + '\n')
        continue
    out.append(f'<{tag(root_t, imports)}{rattr}>')
    if root_t == 'CoordinatorLayout':
        for t, n in content:
            if t == 'AppBarLayout':
                emit(t, n, '    ')
        rest = [v for v in content if v[1] not in done and v[0] not in ('FloatingActionButton', 'ExtendedFloatingActionButton')]
        if rest:
            lines.append('    <androidx.core.widget.NestedScrollView android:layout_width="match_parent" android:layout_height="match_parent" android:fillViewport="true" app:layout_behavior="@string/appbar_scrolling_view_behavior">'
                         if not any(t in FULL for t, _ in rest) else '    <LinearLayout android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical" app:layout_behavior="@string/appbar_scrolling_view_behavior">')
            scroll = not any(t in FULL for t, _ in rest)
            if scroll:
                lines.append('        <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
            for t, n in rest:
                if n not in done:
                    emit(t, n, '            ' if scroll else '        ')
            if scroll:
                lines.append('        </LinearLayout>')
            lines.append('    </androidx.core.widget.NestedScrollView>' if scroll else '    </LinearLayout>')
        for t, n in content:
            if n not in done:
                emit(t, n, '    ', ' android:layout_gravity="bottom|end"')
    elif root_t == 'DrawerLayout':
        lines.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical">')
        drawer = [v for v in content if v[1] == 'drawerRoot']
        for kind in (FULL, ('BottomNavigationView',)):
            for t, n in content:
                if n != 'drawerRoot' and n not in done and t in kind:
                    emit(t, n, '        ')
        lines.append('    </LinearLayout>')
        for t, n in drawer:
            lines.append(f'    <{tag(t, imports)} android:id="@+id/{n}" android:layout_width="280dp" android:layout_height="match_parent" android:layout_gravity="start" android:orientation="vertical" android:background="?android:attr/colorBackground">')
            done.add(n)
            for t2, n2 in content:
                if n2 not in done:
                    emit(t2, n2, '        ')
            lines.append(f'    </{tag(t, imports)}>')
    elif vertical:
        for t, n in content:
            if n not in done:
                emit(t, n, '    ')
    else:
        lines.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="' +
                     ('match_parent' if any(t in FULL for t, _ in content) else 'wrap_content') + '" android:orientation="vertical">')
        for t, n in content:
            if n not in done:
                emit(t, n, '        ')
        lines.append('    </LinearLayout>')
    out += lines
    out.append(f'</{tag(root_t, imports)}>')
    write(layout, '\n'.join(out) + '\n')

seen = {}
for typ, name, num in pins:
    key = (typ, num)
    if key in seen and seen[key] != name:
        print(f'CONFLICT {typ} {num:#x}: {seen[key]} vs {name}', file=sys.stderr)
    seen[key] = name
for (typ, num), name in sorted(seen.items(), key=lambda kv: (kv[0][0], kv[0][1])):
    print(f'    <public type="{typ}" name="{name}" id="{num:#010x}"/>')
