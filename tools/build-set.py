#!/usr/bin/env python3
"""Dev-time helper (not part of the build): finds which source files compile together.
Compiles src/main/java + stubs/ + target/generated-sources/r with javac against the libraries
(run `mvn -B -ntp generate-sources` first), drops every file javac reports an error in, and repeats
until the rest compiles. Prints the dropped files (the pom's list of files still out of the build);
with --errors FILE, writes javac's output of the first round (everything together) to FILE;
with --pom, writes them into pom.xml's list of excludes."""
import glob, os, re, subprocess, sys, tempfile
jars = glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')
out = tempfile.mkdtemp()
old = [j for j in jars if 'scwang90' in j]
os.makedirs(out + '/jetified')
subprocess.run(['python3', 'tools/jetify.py', out + '/jetified'] + old, check=True)
jars = [j for j in jars if j not in old] + [out + '/jetified']
subprocess.run(['mvn', '-B', '-q', '-ntp', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True,
               stdout=subprocess.DEVNULL)
cp = ':'.join(jars + [open('target/cp.txt').read().strip()])
files = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('stubs/**/*.java', recursive=True))
gen = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
dropped, first = [], True
while True:
    with open(out + '/args', 'w') as f:
        f.write('\n'.join('"%s"' % p for p in files + gen))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none', '-d', out + '/c',
                        '-cp', cp, '@' + out + '/args'], capture_output=True, text=True)
    if first and '--errors' in sys.argv:
        open(sys.argv[sys.argv.index('--errors') + 1], 'w').write(r.stderr)
    first = False
    bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
    bad = {os.path.relpath(b) for b in bad}
    if not bad:
        break
    if not bad & set(files):
        sys.exit(r.stderr[-3000:])
    dropped += sorted(bad & set(files))
    files = [f for f in files if f not in bad]
print('\n'.join(sorted(dropped)))
if '--pom' in sys.argv:
    pom = open('pom.xml').read()
    start, end = pom.index('<excludes>') + len('<excludes>'), pom.index('</excludes>')
    items = ''.join('\n            <exclude>%s</exclude>' % re.sub(r'^(src/main/java|stubs)/', '', d).replace('$', '*') for d in sorted(dropped))  # Maven reads $$ as $
    open('pom.xml', 'w').write(pom[:start] + items + '\n          ' + pom[end:])
print(f'{len(files)} compile, {len(dropped)} out', file=sys.stderr)
